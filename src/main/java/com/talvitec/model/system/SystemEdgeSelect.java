/*
 * Pairs a process with one edge of its template. Equality compares both parts by identity and the
 * hash uses only the edge, which stays consistent because equal selections share the edge object.
 */
package com.talvitec.model.system;

import com.talvitec.model.core2.Edge;

public class SystemEdgeSelect
{
    private final Process process;
    private final Edge edge;

    public SystemEdgeSelect(Process process, Edge edge) {
	this.process = process;
	this.edge = edge;
    }

    public Process getProcess() {
	return this.process;
    }

    public Edge getEdge() {
	return this.edge;
    }

    public boolean equals(Object o) {
	return o instanceof SystemEdgeSelect && ((SystemEdgeSelect) o).process == this.process
		    && ((SystemEdgeSelect) o).edge == this.edge;
    }

    public int hashCode() {
	return this.edge.hashCode();
    }
}
