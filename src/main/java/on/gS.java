/*
 * The gR movement under the key s_next with an offset of +1.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

public class gS extends gR
{
    public gS(SymbolicSimulator a) {
	super(a, "s_next", 1);
    }
}
