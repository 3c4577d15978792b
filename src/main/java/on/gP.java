/*
 * Step action that takes the transition a_16 gives and, only when it is not null, passes it to
 * SymbolicSimulator.a; otherwise a trigger does nothing.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gP extends AbstractAction
{
    private final SymbolicSimulator a;

    public gP(SymbolicSimulator a) {
	super(eU.locale.getString("s_step"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicTransition t = SymbolicSimulator.a_16(this.a);
	if (t != null) {
	    SymbolicSimulator.a(this.a, t);
	}
    }
}
