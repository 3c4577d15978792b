/*
 * Shows a message. In asking mode it is a yes/no dialog whose answer is returned; otherwise it is
 * a plain notice and true is always returned.
 */
package on;

import javax.swing.JOptionPane;

public class jD
{
    private final boolean a;

    public jD(boolean ask) {
	this.a = ask;
    }

    public boolean a(String message) {
	if (this.a) {
	    return JOptionPane.showConfirmDialog(null, message, null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
	JOptionPane.showMessageDialog(null, message);
	return true;
    }
}
