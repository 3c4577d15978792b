/*
 * Action that moves the selection of the list a_13 returns by the fixed offset b: -1 here, +1 in
 * the gO subclass.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;

public class gI extends AbstractAction
{
    private final SymbolicSimulator a;
    private final int b;

    public gI(SymbolicSimulator a) {
	this(a, -1);
    }

    gI(SymbolicSimulator a, int b) {
	this.a = a;
	this.b = b;
    }

    public void actionPerformed(ActionEvent e) {
	JList choices = SymbolicSimulator.a_13(this.a);
	int i = choices.getSelectedIndex() + this.b;
	// Out-of-range targets are ignored: with no selection the index is -1, so -1 gives -2 and
	// nothing happens, while +1 selects row 0.
	if (i >= 0 && i < choices.getModel().getSize()) {
	    choices.setSelectedIndex(i);
	    choices.ensureIndexIsVisible(i);
	}
    }
}
