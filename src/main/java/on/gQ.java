/*
 * Action that moves from row i, as given by a_19, to its neighbour: even rows go to i+1, odd rows
 * to i-1, and a negative i is ignored.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gQ extends AbstractAction
{
    private final SymbolicSimulator a;

    public gQ(SymbolicSimulator a) {
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	int i = SymbolicSimulator.a_19(this.a);
	if (i >= 0) {
	    SymbolicSimulator.a(this.a, hc.a(i) ? i + 1 : i - 1);
	}
    }
}
