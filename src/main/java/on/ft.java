/*
 * Shows a system's variables, or a state's values and clock bounds, as flat text rows under a
 * hidden root. b fills the rows with the names of visible variables and stores the system and
 * visibility mask. The four-argument a reads names from that stored system, so b must have run
 * first. The two-argument a reuses the last picked state and mask.
 */
package on;

import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;

import java.util.ArrayList;

import javax.swing.JTree;

public class ft extends JTree
{
    private TalvitecSystem a;
    private SymbolicState b;
    private boolean[] c;

    public ft() {
	this.setRootVisible(false);
	this.a();
    }

    private void a(ArrayList lines) {
	this.setModel(createTreeModel(lines.toArray()));
    }

    public void a() {
	this.a(new ArrayList());
    }

    public void b(TalvitecSystem s, boolean[] visible) {
	this.a = s;
	this.c = visible;
	ArrayList lines = new ArrayList();
	for (int i = 0; i < s.getNoOfVariables(); i++) {
	    if (visible[i]) {
		lines.add(s.getVariableName(i));
	    }
	}
	this.a(lines);
    }

    public void a(SymbolicState state, SymbolicState picked, boolean full, boolean[] visible) {
	this.b = picked;
	this.c = visible;
	if (state == null) {
	    this.b(this.a, visible);
	    return;
	}
	ArrayList lines = new ArrayList();
	int[] v = state.getValues();
	for (int i = 0; i < v.length; i++) {
	    if (visible[i]) {
		int w = picked == null ? v[i] : picked.getValues()[i];
		// A value row gains an arrow only when the picked state differs: with v[i] = 0 and w = 1
		// it reads "n = 0 -> 1"; with no picked state it never does.
		lines.add(this.a.getVariableName(i) + " = " + v[i] + (w == v[i] ? "" : " -> " + w));
	    }
	}
	int[][] zone = state.getZone();
	// Zone index 0 is the reference and index i is clock i-1, so zone[0][1] = -2 gives "x >= 2".
	for (int i = 1; i < zone.length; i++) {
	    String x = this.a.getClockName(i - 1);
	    lines.add(x + " >= " + -zone[0][i]);
	    for (int j = 0; j < zone.length; j++) {
		// The diagonal and unbounded (MAX_VALUE) entries are skipped, and unless full only the
		// bound against the reference column 0 is listed.
		if (j != i && zone[i][j] != Integer.MAX_VALUE && (full || j == 0)) {
		    lines.add(x + (j == 0 ? "" : " - " + this.a.getClockName(j - 1)) + " <= " + zone[i][j]);
		}
	    }
	}
	this.a(lines);
    }

    public void a(SymbolicState state, boolean full) {
	this.a(state, this.b, full, this.c);
    }
}
