/*
 * Action, named under the key s_last, that passes getSize() - 1 of a_18's result to
 * SymbolicSimulator.a; an empty model gives -1.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gU extends AbstractAction
{
    private final SymbolicSimulator a;

    public gU(SymbolicSimulator a) {
	super(eU.locale.getString("s_last"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.a(this.a, SymbolicSimulator.a_18(this.a).getSize() - 1);
    }
}
