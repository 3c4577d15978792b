/*
 * Toggles the flag SymbolicSimulator.a reads and writes, then calls a on a_12's result with a_11
 * and the new flag value.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gx extends AbstractAction
{
    private final SymbolicSimulator a;

    public gx(SymbolicSimulator a) {
	super(eU.locale.getString("s_fullDBM"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.a(this.a, !SymbolicSimulator.a(this.a));
	SymbolicSimulator.a_12(this.a).a(SymbolicSimulator.a_11(this.a), SymbolicSimulator.a(this.a));
    }
}
