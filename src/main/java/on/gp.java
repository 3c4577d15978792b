/*
 * List model over the given ArrayList of transitions, which it holds by reference rather than
 * copying.
 */
package on;

import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractListModel;

public class gp extends AbstractListModel
{
    public final ArrayList a;

    public gp(ArrayList a) {
	this.a = a;
    }

    public int getSize() {
	return this.a.size();
    }

    public Object getElementAt(int i) {
	return this.a.get(i);
    }

    public SymbolicTransition a(int i) {
	return (SymbolicTransition) this.a.get(i);
    }

    /**
     * Matches by edge array, not identity: the first index whose edges are Arrays.equals to t's is
     * returned, or -1 if none matches.
     */
    public int a(SymbolicTransition t) {
	for (int i = 0; i < this.a.size(); i++) {
	    if (Arrays.equals(this.a(i).getEdges(), t.getEdges())) {
		return i;
	    }
	}
	return -1;
    }
}
