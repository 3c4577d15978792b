/*
 * Repository listener that, for any change type, reads the trace held by b_9 and passes it to
 * SymbolicSimulator.a.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.symbolic.SymbolicTrace;
import com.talvitec.plugin.Repository;

public class gE implements Repository.Listener
{
    private final SymbolicSimulator a;

    public gE(SymbolicSimulator a) {
	this.a = a;
    }

    public void changed(Repository.ChangeType type) {
	SymbolicSimulator.a(this.a, (SymbolicTrace) SymbolicSimulator.b_9(this.a).get());
    }
}
