/*
 * FlowLayout subclass that only passes alignment and both gaps to the superclass.
 */
package on;

import java.awt.FlowLayout;

public class fl extends FlowLayout
{
    public fl(int align, int hgap, int vgap) {
	super(align, hgap, vgap);
    }
}
