/*
 * Action, named under the key s_first, that always passes row 0 to SymbolicSimulator.a.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gT extends AbstractAction
{
    private final SymbolicSimulator a;

    public gT(SymbolicSimulator a) {
	super(eU.locale.getString("s_first"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.a(this.a, 0);
    }
}
