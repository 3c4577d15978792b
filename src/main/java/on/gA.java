/*
 * A Swing action, its name looked up under the key s_open, that on each trigger passes its
 * simulator to SymbolicSimulator.d.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gA extends AbstractAction
{
    private final SymbolicSimulator a;

    public gA(SymbolicSimulator a) {
	super(eU.locale.getString("s_open"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.d(this.a);
    }
}
