package on;

import com.talvitec.engine.CannotEvaluateException;
import com.talvitec.gui.Main;
import com.talvitec.gui.SystemInspector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * Base panel for simulator tabs reading the system from the inspector's first repository. It keeps
 * one fq panel per process and forwards zoom and visibility to them in index order; arrays it
 * returns and accepts use the same order. h discards the panels, clears the main area and marks
 * the system changed, while c lets subclasses detect whether the repository now holds a different
 * object than at their last check.
 */
public abstract class eU extends JPanel
{
    /**
     * Loaded when the class initialises, so a missing bundle or key fails before any panel exists.
     */
    public static final ResourceBundle locale = ResourceBundle.getBundle("locale");
    public static final int GRIDMIN = 10;
    public static final Color PROCESS_FILL_COL = new Color(255, 255, 235);
    public static final String CANNOT_EVALUATE_MESSAGE = locale.getString("s_cannotEvaluate");
    protected final SystemInspector inspector;
    protected final aU talvitecSystem;
    protected boolean systemHasChanged = true;
    protected JList traceList;
    protected JSlider slider;
    protected JPanel mainArea;
    protected ft variableTree;
    protected fg msc;
    /**
     * Starts empty, so zoom and visibility calls do nothing before panels are built.
     */
    protected fq[] processDisplayPanel = new fq[0];
    private Object a;

    public eU(SystemInspector inspector) {
	super(new BorderLayout());
	this.inspector = inspector;
	this.talvitecSystem = inspector.registry.c();
    }

    public abstract fa a_7();

    public abstract int a_3();

    public abstract String a_4();

    public abstract String b_2();

    public abstract Icon a_5();

    public abstract void g();

    public abstract void d();

    public abstract void e();

    public void h() {
	this.systemHasChanged = true;
	this.mainArea.removeAll();
	this.processDisplayPanel = new fq[0];
    }

    protected boolean c() {
	// Compares by identity and records the current value, so a second call returns false until
	// another object is set.
	boolean changed = this.a != this.talvitecSystem.get();
	this.a = this.talvitecSystem.get();
	return changed;
    }

    public void a(double zoom) {
	for (int i = 0; i < this.processDisplayPanel.length; i++) {
	    this.processDisplayPanel[i].a(zoom);
	}
    }

    public double[] a_8() {
	double[] zooms = new double[this.processDisplayPanel.length];
	for (int i = 0; i < zooms.length; i++) {
	    zooms[i] = this.processDisplayPanel[i].b();
	}
	return zooms;
    }

    public void a(double[] zooms) {
	// Bounded by the given array, which must not be longer than the panel array.
	for (int i = 0; i < zooms.length; i++) {
	    this.processDisplayPanel[i].a(zooms[i]);
	}
    }

    public boolean[] a_6() {
	boolean[] visible = new boolean[this.processDisplayPanel.length];
	for (int i = 0; i < visible.length; i++) {
	    visible[i] = this.processDisplayPanel[i].isVisible();
	}
	return visible;
    }

    public void a(boolean[] visible) {
	for (int i = 0; i < visible.length; i++) {
	    this.processDisplayPanel[i].setVisible(visible[i]);
	}
	// Revalidation lets the layout give the space of hidden panels to the others.
	this.mainArea.revalidate();
    }

    protected void a(CannotEvaluateException e) {
	Main.infoError.a(CANNOT_EVALUATE_MESSAGE + " " + e.getMessage());
    }
}
