/*
 * Computes a system's initial state off the event thread and installs it as a one-transition
 * trace. The first run asks the engine for the state, keeps any CannotEvaluateException, and
 * reposts itself. The second run reports that error through SymbolicSimulator.a or sets, via b_9,
 * a trace whose single transition has no source and no edges.
 */
package on;

import com.talvitec.engine.CannotEvaluateException;
import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTrace;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.awt.EventQueue;

// Runs on the engine's thread, then on the event thread.
public class gK implements Runnable
{
    private final SymbolicSimulator a;
    private final TalvitecSystem b;
    private SymbolicState c;
    private CannotEvaluateException d;

    public gK(SymbolicSimulator a, TalvitecSystem b) {
	this.a = a;
	this.b = b;
    }

    public void run() {
	// The thread test picks the phase, so the object must first run outside the dispatch thread;
	// started on it, c is still null and a trace with a null state is set.
	if (!EventQueue.isDispatchThread()) {
	    try {
		this.c = SymbolicSimulator.a_17(this.a).engine.initial(this.b);
	    } catch (CannotEvaluateException e) {
		this.d = e;
	    }
	    EventQueue.invokeLater(this);
	} else if (this.d != null) {
	    SymbolicSimulator.a(this.a, this.d);
	} else {
	    SymbolicTrace trace = new SymbolicTrace();
	    trace.add(new SymbolicTransition(null, new SystemEdgeSelect[0], this.c));
	    SymbolicSimulator.b_9(this.a).set(trace);
	}
    }
}
