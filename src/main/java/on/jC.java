/*
 * Shows an OK/Cancel dialog with one checkbox per item, each starting from the matching flag. On
 * OK it writes the ticked states back into flags and returns true; on cancel or close flags stay
 * unchanged and it returns false. flags must be at least as long as items.
 */
package on;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class jC
{
    public static boolean a(Frame owner, String title, String[] items, boolean[] flags) {
	JPanel panel = new JPanel(new GridLayout(0, 1));
	JCheckBox[] boxes = new JCheckBox[items.length];
	for (int i = 0; i < items.length; i++) {
	    panel.add(boxes[i] = new JCheckBox(items[i], flags[i]));
	}
	if (JOptionPane.showConfirmDialog(owner, panel, title, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
	    return false;
	}
	for (int i = 0; i < items.length; i++) {
	    flags[i] = boxes[i].isSelected();
	}
	return true;
    }
}
