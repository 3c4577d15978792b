/*
 * List selection listener that calls SymbolicSimulator.f on every event, including those fired
 * while the selection is still adjusting.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class gF implements ListSelectionListener
{
    private final SymbolicSimulator a;

    public gF(SymbolicSimulator a) {
	this.a = a;
    }

    public void valueChanged(ListSelectionEvent e) {
	SymbolicSimulator.f(this.a);
    }
}
