/*
 * Action that moves the position a_19 gives by a fixed offset: -1 under s_prev here, +1 in gS. The
 * sum is passed on unchecked, so row 0 gives -1.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gR extends AbstractAction
{
    private final SymbolicSimulator a;
    private final int b;

    public gR(SymbolicSimulator a) {
	this(a, "s_prev", -1);
    }

    gR(SymbolicSimulator a, String name, int b) {
	super(eU.locale.getString(name));
	this.a = a;
	this.b = b;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.a(this.a, SymbolicSimulator.a_19(this.a) + this.b);
    }
}
