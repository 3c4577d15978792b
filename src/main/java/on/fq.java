/*
 * Draws one process's template: edges as lines with a dot three quarters of the way to the target
 * and guard and update text near the middle, locations as circles with names. The current location
 * is orange and the current edge red; when the simulator's marking flag is set, items with a
 * positive count in a_3 are blue. Drawing and preferred size both scale with the zoom factor.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.core2.Edge;
import com.talvitec.model.core2.Location;
import com.talvitec.model.core2.Template;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class fq extends JPanel
{
    /**
     * Coverage counts keyed by Edge and Location objects; every change repaints this panel.
     */
    public final bN a_3 = new bO(this);
    private final SymbolicSimulator a;
    /**
     * Template drawn; while null, nothing but the background is painted.
     */
    private Template b;
    private Location c;
    private Edge d;
    private double e = 1.0;

    public fq(SymbolicSimulator a, String name, Map translator) {
	this.a = a;
	this.setBackground(Color.WHITE);
	this.setBorder(BorderFactory.createTitledBorder(name + (translator.isEmpty() ? "" : " " + translator)));
    }

    public void a(Template t) {
	this.b = t;
	// A new template changes the preferred size, so the layout is redone.
	this.revalidate();
    }

    public void a(Location l) {
	this.c = l;
	this.repaint();
    }

    public void a(Edge e) {
	this.d = e;
	this.repaint();
    }

    public void a(double zoom) {
	this.e = zoom;
	this.revalidate();
	this.repaint();
    }

    public double b() {
	return this.e;
    }

    public Dimension getPreferredSize() {
	int w = 0;
	int h = 0;
	for (int i = 0; this.b != null && i < this.b.getLocations().size(); i++) {
	    w = Math.max(w, ((Location) this.b.getLocations().get(i)).getX());
	    h = Math.max(h, ((Location) this.b.getLocations().get(i)).getY());
	}
	Insets in = this.getInsets();
	// Room is the largest coordinates plus 120 by 60 for labels, then zoomed: locations up to
	// (300, 200) at zoom 1.5 give 630 by 390 plus the border insets.
	return new Dimension((int) ((w + 120) * this.e) + in.left + in.right, (int) ((h + 60) * this.e) + in.top + in.bottom);
    }

    protected void paintComponent(Graphics graphics) {
	super.paintComponent(graphics);
	if (this.b == null) {
	    return;
	}
	// Transforms a copy of the graphics so the caller's context keeps its state; the copy is
	// disposed at the end.
	Graphics2D g = (Graphics2D) graphics.create();
	// The origin moves inside the border before scaling, so drawing uses template coordinates.
	g.translate(this.getInsets().left, this.getInsets().top);
	g.scale(this.e, this.e);
	boolean marking = SymbolicSimulator.a_22(this.a).a_2;
	for (int i = 0; i < this.b.getEdges().size(); i++) {
	    Edge edge = (Edge) this.b.getEdges().get(i);
	    int sx = edge.getSource().getX();
	    int sy = edge.getSource().getY();
	    int tx = edge.getTarget().getX();
	    int ty = edge.getTarget().getY();
	    // The current edge's red takes precedence over the coverage colour.
	    g.setColor(edge == this.d ? Color.RED : marking && this.a_3.b(edge) ? Color.BLUE : Color.DARK_GRAY);
	    g.drawLine(sx, sy, tx, ty);
	    // The dot sits three quarters along the line, e.g. from (0,0) to (100,40) it is centred
	    // near (75,30).
	    g.fillOval(sx + (tx - sx) * 3 / 4 - 3, sy + (ty - sy) * 3 / 4 - 3, 7, 7);
	    g.drawString(edge.getGuard(), (sx + tx) / 2 + 4, (sy + ty) / 2 - 4);
	    g.drawString(edge.getUpdate(), (sx + tx) / 2 + 4, (sy + ty) / 2 + 12);
	}
	// Locations are painted after edges so their circles cover the line ends.
	for (int i = 0; i < this.b.getLocations().size(); i++) {
	    Location l = (Location) this.b.getLocations().get(i);
	    g.setColor(l == this.c ? Color.ORANGE : marking && this.a_3.b(l) ? Color.BLUE : Color.WHITE);
	    g.fillOval(l.getX() - 10, l.getY() - 10, 20, 20);
	    g.setColor(Color.BLACK);
	    g.drawOval(l.getX() - 10, l.getY() - 10, 20, 20);
	    g.drawString(l.getName(), l.getX() + 13, l.getY() + 20);
	}
	g.dispose();
    }
}
