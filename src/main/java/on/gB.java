/*
 * A Swing action, its name looked up under the key s_save, that on each trigger passes its
 * simulator to SymbolicSimulator.e.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gB extends AbstractAction
{
    private final SymbolicSimulator a;

    public gB(SymbolicSimulator a) {
	super(eU.locale.getString("s_save"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.e(this.a);
    }
}
