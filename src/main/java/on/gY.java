/*
 * Fetches the current state's successors on the engine's thread and applies them on the event
 * thread. a() submits the object; the background run stores the list, or an empty list plus the
 * error, and reposts itself. The dispatch-thread run passes the list to SymbolicSimulator.a, calls
 * e with true, reports any error through b and finally calls i.
 */
package on;

import com.talvitec.engine.CannotEvaluateException;
import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.TalvitecSystem;

import java.awt.EventQueue;
import java.util.ArrayList;

// Runs on the engine's thread, then on the event thread.
public class gY implements Runnable
{
    private final SymbolicSimulator a;
    private ArrayList b;
    private CannotEvaluateException c;

    public gY(SymbolicSimulator a) {
	this.a = a;
    }

    public void a() {
	SymbolicSimulator.e_2(this.a).engine.submit(this);
    }

    public void run() {
	if (!EventQueue.isDispatchThread()) {
	    try {
		this.b = SymbolicSimulator.e_2(this.a).engine.successors(
				(TalvitecSystem) SymbolicSimulator.c_4(this.a).get(), SymbolicSimulator.b_10(this.a));
		// Cleared so that if the same object is submitted again, an error from an earlier run is
		// not reported a second time.
		this.c = null;
	    } catch (CannotEvaluateException e) {
		this.b = new ArrayList();
		this.c = e;
	    }
	    EventQueue.invokeLater(this);
	    return;
	}
	SymbolicSimulator.a(this.a, this.b);
	SymbolicSimulator.e(this.a, true);
	if (this.c != null) {
	    SymbolicSimulator.b(this.a, this.c);
	}
	SymbolicSimulator.i(this.a);
    }
}
