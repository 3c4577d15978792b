/*
 * Pairs a process with one location of its template; Parser fills symbolic states with one per
 * process in process-index order.
 */
package com.talvitec.model.system;

import com.talvitec.model.core2.Location;

public class SystemLocation
{
    private final Process process;
    private final Location location;

    public SystemLocation(Process process, Location location) {
	this.process = process;
	this.location = location;
    }

    public Process getProcess() {
	return this.process;
    }

    public Location getLocation() {
	return this.location;
    }
}
