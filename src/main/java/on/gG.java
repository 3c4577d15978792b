/*
 * Mouse listener that runs stepAction on a double click, but only while that action is enabled;
 * single clicks do nothing.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class gG extends MouseAdapter
{
    private final SymbolicSimulator a;

    public gG(SymbolicSimulator a) {
	this.a = a;
    }

    public void mouseClicked(MouseEvent e) {
	if (e.getClickCount() == 2 && this.a.stepAction.isEnabled()) {
	    this.a.stepAction.actionPerformed(null);
	}
    }
}
