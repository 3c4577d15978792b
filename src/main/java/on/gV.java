/*
 * List renderer that draws each cell as the default renderer does, then disables (greys) it when
 * the transition has no target state. Every value must be a SymbolicTransition or the cast throws
 * ClassCastException.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class gV extends DefaultListCellRenderer
{
    public gV(SymbolicSimulator simulator) {
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
	super.getListCellRendererComponent(list, value, index, selected, focus);
	this.setEnabled(((SymbolicTransition) value).getTarget() != null);
	return this;
    }
}
