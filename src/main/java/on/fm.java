/*
 * Subclass of fq that adds nothing beyond forwarding its constructor.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.util.Map;

public class fm extends fq
{
    public fm(SymbolicSimulator a, String name, Map translator) {
	super(a, name, translator);
    }
}
