/*
 * Runnable that calls SymbolicSimulator.b with false and then SymbolicSimulator.h, in that order.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

public class gN implements Runnable
{
    private final SymbolicSimulator a;

    public gN(SymbolicSimulator a) {
	this.a = a;
    }

    public void run() {
	SymbolicSimulator.b(this.a, false);
	SymbolicSimulator.h(this.a);
    }
}
