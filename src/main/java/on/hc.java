/*
 * List model showing a trace as alternating state and transition rows. It fires events when the
 * whole trace is swapped or when the tail past a row is cut and one transition is appended. It can
 * also write the trace as text, one line per transition.
 */
package on;

import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.SystemLocation;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTrace;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.io.IOException;
import java.io.OutputStream;

// Row 2k is the state after transition k, row 2k+1 is transition k+1.
public class hc extends fa
{
    public gr a_2;
    private SymbolicTrace a;

    public hc(SymbolicTrace trace) {
	this.a = new SymbolicTrace();
	this.a(trace);
    }

    public void a(SymbolicTrace trace) {
	// The old size is read before the swap so the change can be reported as a removal of the old
	// rows and an addition of the new ones; a null trace becomes an empty one with 0 rows.
	int size = this.getSize();
	this.a = trace == null ? new SymbolicTrace() : trace;
	if (size > 0) {
	    this.fireIntervalRemoved(this, 0, size - 1);
	}
	if (this.getSize() > 0) {
	    this.fireIntervalAdded(this, 0, this.getSize() - 1);
	}
    }

    public int getSize() {
	// n transitions give 2n - 1 rows, so 3 give 5; an empty trace would give -1 and is clamped to
	// 0.
	return Math.max(0, 2 * this.a.size() - 1);
    }

    public Object getElementAt(int row) {
	return a(row) ? this.a_2(row).getTarget() : this.a_2(row);
    }

    public SymbolicTransition a_2(int row) {
	// Row 4 reads transition (4 + 1) / 2 = 2, and row 3 reads the same index 2.
	return (SymbolicTransition) this.a.get((row + 1) / 2);
    }

    public static boolean a(int row) {
	return row % 2 == 0;
    }

    public static boolean b(int row) {
	return row % 2 == 1;
    }

    public boolean d(int row) {
	// True on the last row or beyond; with an empty trace every row from -1 upward counts.
	return row >= this.getSize() - 1;
    }

    /**
     * Keeps the transitions up to and including row / 2, drops the rest, then appends t. From row
     * 2 of a 5-row trace, transitions 0 and 1 stay, rows 3-4 are reported removed, and t's rows
     * 3-4 are reported added.
     */
    public void a(int row, SymbolicTransition t) {
	int size = this.getSize();
	this.a.subList(row / 2 + 1, this.a.size()).clear();
	if (size > this.getSize()) {
	    this.fireIntervalRemoved(this, this.getSize(), size - 1);
	}
	this.a.add(t);
	this.fireIntervalAdded(this, this.getSize() - 2, this.getSize() - 1);
    }

    /**
     * Each line holds four ';'-separated fields: edges as process index "." edge index in its
     * template (e.g. "0.2 "), target location indices, variable values, then zone rows flattened.
     * Every number is followed by a space, and the first transition has no edges, so its line
     * starts with ';'.
     */
    public void a(OutputStream out) throws IOException {
	StringBuilder b = new StringBuilder();
	for (int i = 0; i < this.a.size(); i++) {
	    SymbolicTransition t = (SymbolicTransition) this.a.get(i);
	    SystemEdgeSelect[] edges = t.getEdges();
	    for (int j = 0; j < edges.length; j++) {
		b.append(edges[j].getProcess().getIndex()).append('.')
			    .append(edges[j].getProcess().getTemplate().getEdges().indexOf(edges[j].getEdge())).append(' ');
	    }
	    SymbolicState s = t.getTarget();
	    SystemLocation[] locations = s.getLocations();
	    b.append(';');
	    for (int j = 0; j < locations.length; j++) {
		b.append(locations[j].getProcess().getTemplate().getLocations().indexOf(locations[j].getLocation())).append(' ');
	    }
	    a(b.append(';'), s.getValues()).append(';');
	    for (int j = 0; j < s.getZone().length; j++) {
		a(b, s.getZone()[j]);
	    }
	    b.append('\n');
	}
	out.write(b.toString().getBytes());
    }

    private static StringBuilder a(StringBuilder b, int[] values) {
	for (int i = 0; i < values.length; i++) {
	    b.append(values[i]).append(' ');
	}
	return b;
    }
}
