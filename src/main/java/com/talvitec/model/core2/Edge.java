/*
 * Immutable edge between two template locations, with guard and update kept as raw text; Parser
 * fills them from the edge line and fq draws them near the line's midpoint.
 */
package com.talvitec.model.core2;

public class Edge
{
    private final Location source;
    private final Location target;
    private final String guard;
    private final String update;

    public Edge(Location source, Location target, String guard, String update) {
	this.source = source;
	this.target = target;
	this.guard = guard;
	this.update = update;
    }

    public Location getSource() {
	return this.source;
    }

    public Location getTarget() {
	return this.target;
    }

    public String getGuard() {
	return this.guard;
    }

    public String getUpdate() {
	return this.update;
    }
}
