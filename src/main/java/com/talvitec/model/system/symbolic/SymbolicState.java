/*
 * One point of a symbolic trace: a location per process, integer variable values in declaration
 * order, and a square zone matrix one wider than the clock count. toString lists the location
 * names, e.g. (idle, busy) for two processes.
 */
package com.talvitec.model.system.symbolic;

import com.talvitec.model.system.SystemLocation;

public class SymbolicState
{
    private final SystemLocation[] locations;
    private final int[] values;
    private final int[][] zone;

    public SymbolicState(SystemLocation[] locations, int[] values, int[][] zone) {
	this.locations = locations;
	this.values = values;
	this.zone = zone;
    }

    public SystemLocation[] getLocations() {
	return this.locations;
    }

    public int[] getValues() {
	return this.values;
    }

    public int[][] getZone() {
	return this.zone;
    }

    public String toString() {
	StringBuilder b = new StringBuilder("(");
	for (int i = 0; i < this.locations.length; i++) {
	    b.append(i == 0 ? "" : ", ").append(this.locations[i].getLocation());
	}
	return b.append(')').toString();
    }
}
