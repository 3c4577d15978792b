/*
 * Step from one symbolic state to the next through a set of edge selections; the source is null
 * for the first transition Parser builds. toString names each moving process with its edge, e.g.
 * P1: idle -> busy, P2: a -> b, and is empty when no edge was taken.
 */
package com.talvitec.model.system.symbolic;

import com.talvitec.model.system.AbstractTransition;
import com.talvitec.model.system.SystemEdgeSelect;

public class SymbolicTransition extends AbstractTransition
{
    private final SymbolicState source;
    private final SymbolicState target;

    public SymbolicTransition(SymbolicState source, SystemEdgeSelect[] edges, SymbolicState target) {
	super(edges);
	this.source = source;
	this.target = target;
    }

    public SymbolicState getSource() {
	return this.source;
    }

    public SymbolicState getTarget() {
	return this.target;
    }

    public String toString() {
	StringBuilder b = new StringBuilder();
	SystemEdgeSelect[] edges = this.getEdges();
	for (int i = 0; i < edges.length; i++) {
	    b.append(i == 0 ? "" : ", ").append(edges[i].getProcess().getName()).append(": ")
		    .append(edges[i].getEdge().getSource()).append(" -> ").append(edges[i].getEdge().getTarget());
	}
	return b.toString();
    }
}
