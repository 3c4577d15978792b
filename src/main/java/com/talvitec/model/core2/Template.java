/*
 * Named template whose location and edge lists are returned live, so Parser fills them in place
 * and list positions are the indices trace lines use.
 */
package com.talvitec.model.core2;

import java.util.ArrayList;

public class Template
{
    private final String name;
    private final ArrayList locations = new ArrayList();
    private final ArrayList edges = new ArrayList();

    public Template(String name) {
	this.name = name;
    }

    public String getName() {
	return this.name;
    }

    public ArrayList getLocations() {
	return this.locations;
    }

    public ArrayList getEdges() {
	return this.edges;
    }
}
