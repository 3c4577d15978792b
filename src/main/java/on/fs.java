/*
 * List cell renderer that indents rows where hc.b holds by six spaces and greys every row after
 * the last selected index.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class fs extends DefaultListCellRenderer
{
    public fs(SymbolicSimulator simulator) {
	this.setText(" ");
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
	super.getListCellRendererComponent(list, (hc.b(index) ? "      " : "") + value, index, selected, focus);
	int last = list.getMaxSelectionIndex();
	// With no selection the maximum index is -1, so no row is greyed.
	if (last >= 0 && index > last) {
	    this.setForeground(Color.GRAY);
	}
	return this;
    }
}
