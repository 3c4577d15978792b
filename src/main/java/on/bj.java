/*
 * Tracks coverage per process: a holds one counter per process index, and cover or uncover adds or
 * subtracts one for each edge taken and each target location. append counts transitions added to a
 * trace.
 */
package on;

import com.talvitec.model.system.AbstractTrace;
import com.talvitec.model.system.AbstractTransition;
import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.SystemLocation;
import com.talvitec.model.system.TraceListener;
import com.talvitec.model.system.symbolic.SymbolicTransition;

public class bj implements TraceListener
{
    public bN[] a;
    public boolean a_2;
    public int a_3;
    public AbstractTrace a_4;

    public void a(int n) {
	this.a = new bN[n];
    }

    public void a(int i, bN e) {
	this.a[i] = e;
    }

    public void cover(AbstractTransition t) {
	this.a(t, 1);
    }

    public void uncover(AbstractTransition t) {
	this.a(t, -1);
    }

    /**
     * Edges go to their process's counter by index, locations by array position; the cast requires
     * a SymbolicTransition.
     */
    private void a(AbstractTransition t, int delta) {
	SystemEdgeSelect[] edges = t.getEdges();
	for (int i = 0; i < edges.length; i++) {
	    this.a[edges[i].getProcess().getIndex()].a(edges[i].getEdge(), delta);
	}
	SystemLocation[] locations = ((SymbolicTransition) t).getTarget().getLocations();
	for (int i = 0; i < locations.length; i++) {
	    this.a[i].a(locations[i].getLocation(), delta);
	}
    }

    public void append(AbstractTransition t) {
	this.a_3 += 1;
    }
}
