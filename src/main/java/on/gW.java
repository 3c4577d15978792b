/*
 * Timer listener. Each tick first runs the hook a, which calls SymbolicSimulator.d with true here
 * and c with true in gX, then calls SymbolicSimulator.i.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class gW implements ActionListener
{
    protected final SymbolicSimulator a;

    public gW(SymbolicSimulator a) {
	this.a = a;
    }

    // Asks for the step that this timer takes.
    void a() {
	SymbolicSimulator.d(this.a, true);
    }

    public void actionPerformed(ActionEvent e) {
	this.a();
	SymbolicSimulator.i(this.a);
    }
}
