/*
 * Transition holding the process edge selections taken together in one step.
 */
package com.talvitec.model.system;

public class AbstractTransition
{
    private final SystemEdgeSelect[] edges;

    public AbstractTransition(SystemEdgeSelect[] edges) {
	this.edges = edges;
    }

    public SystemEdgeSelect[] getEdges() {
	return this.edges;
    }
}
