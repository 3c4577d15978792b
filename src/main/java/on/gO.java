/*
 * The gI selection action with an offset of +1, moving one row down.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

public class gO extends gI
{
    public gO(SymbolicSimulator a) {
	super(a, 1);
    }
}
