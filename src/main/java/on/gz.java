/*
 * gy variant, named under the key s_random, whose start hook calls SymbolicSimulator.c.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

public class gz extends gy
{
    public gz(SymbolicSimulator a) {
	super(a, "s_random");
    }

    void a() {
	SymbolicSimulator.c(this.a);
    }
}
