/*
 * List selection listener that calls SymbolicSimulator.g only once a selection change is final,
 * skipping the events where getValueIsAdjusting is true.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class gH implements ListSelectionListener
{
    private final SymbolicSimulator a;

    public gH(SymbolicSimulator a) {
	this.a = a;
    }

    public void valueChanged(ListSelectionEvent e) {
	if (!e.getValueIsAdjusting()) {
	    SymbolicSimulator.g(this.a);
	}
    }
}
