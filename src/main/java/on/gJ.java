/*
 * Change listener that, when a_20 gives a non-null object, passes the value from b_8 to its
 * setDelay; otherwise it does nothing.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class gJ implements ChangeListener
{
    private final SymbolicSimulator a;

    public gJ(SymbolicSimulator a) {
	this.a = a;
    }

    public void stateChanged(ChangeEvent e) {
	if (SymbolicSimulator.a_20(this.a) != null) {
	    SymbolicSimulator.a_20(this.a).setDelay(SymbolicSimulator.b_8(this.a));
	}
    }
}
