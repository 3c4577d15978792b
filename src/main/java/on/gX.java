/*
 * gW variant whose per-tick hook calls SymbolicSimulator.c with true.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

public class gX extends gW
{
    public gX(SymbolicSimulator a) {
	super(a);
    }

    void a() {
	SymbolicSimulator.c(this.a, true);
    }
}
