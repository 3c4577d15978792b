/*
 * Immutable named location with integer drawing coordinates; toString gives only the name, which
 * trace texts print.
 */
package com.talvitec.model.core2;

public class Location
{
    private final String name;
    private final int x;
    private final int y;

    public Location(String name, int x, int y) {
	this.name = name;
	this.x = x;
	this.y = y;
    }

    public String getName() {
	return this.name;
    }

    public int getX() {
	return this.x;
    }

    public int getY() {
	return this.y;
    }

    public String toString() {
	return this.name;
    }
}
