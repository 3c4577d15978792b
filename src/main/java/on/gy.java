/*
 * Action that starts a run through hook a when a_20 gives null, and otherwise calls
 * SymbolicSimulator.b. The hook calls a_21 under s_replay here; gz swaps in c under s_random.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gy extends AbstractAction
{
    protected final SymbolicSimulator a;

    public gy(SymbolicSimulator a) {
	this(a, "s_replay");
    }

    gy(SymbolicSimulator a, String name) {
	super(eU.locale.getString(name));
	this.a = a;
    }

    void a() {
	SymbolicSimulator.a_21(this.a);
    }

    public void actionPerformed(ActionEvent e) {
	if (SymbolicSimulator.a_20(this.a) == null) {
	    this.a();
	} else {
	    SymbolicSimulator.b(this.a);
	}
    }
}
