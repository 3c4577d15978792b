/*
 * Counter that repaints its fq panel after every clear or change.
 */
package on;

public class bO extends bN
{
    private final fq a;

    public bO(fq a) {
	this.a = a;
    }

    public void a_11() {
	super.a_11();
	this.a.repaint();
    }

    public void a(Object key, int delta) {
	super.a(key, delta);
	this.a.repaint();
    }
}
