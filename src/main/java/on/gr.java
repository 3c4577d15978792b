/*
 * Holds a set of seen edges.
 */
package on;

import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class gr
{
    public final HashSet a = new HashSet();

    /**
     * Returns the indices of choices that use at least one edge missing from the set. A choice
     * with no edges is never returned, since an empty list is always contained.
     */
    public ArrayList a(ArrayList choices) {
	ArrayList list = new ArrayList();
	for (int i = 0; i < choices.size(); i++) {
	    SystemEdgeSelect[] edges = ((SymbolicTransition) choices.get(i)).getEdges();
	    if (!this.a.containsAll(Arrays.asList(edges))) {
		list.add(Integer.valueOf(i));
	    }
	}
	return list;
    }
}
