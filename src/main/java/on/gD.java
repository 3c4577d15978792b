/*
 * Builds a coverage report. For each process of the current system, it formats how many template
 * locations and edges pass the registry's entry for that process, next to the totals. It then
 * appends a line with registry.a_3 and hands all the text to Main.infoError.a.
 */
package on;

import com.talvitec.gui.Main;
import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.core2.Template;
import com.talvitec.model.system.TalvitecSystem;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;

public class gD extends AbstractAction
{
    private final SymbolicSimulator a;

    public gD(SymbolicSimulator a) {
	super(eU.locale.getString("s_coverage"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	TalvitecSystem s = (TalvitecSystem) SymbolicSimulator.a_25(this.a).get();
	bj registry = SymbolicSimulator.a_22(this.a);
	StringBuilder b = new StringBuilder();
	// registry.a is indexed by process number here, so it needs one entry per process of the
	// system.
	for (int i = 0; i < s.getNoOfProcesses(); i++) {
	    Template t = s.getProcess(i).getTemplate();
	    b.append(MessageFormat.format(eU.locale.getString("s_coverage_process"), s.getProcess(i).getName(),
			    a(registry.a[i], t.getLocations()), t.getLocations().size(), a(registry.a[i], t.getEdges()),
			    t.getEdges().size()));
	}
	Main.infoError.a(b + MessageFormat.format(eU.locale.getString("s_coverage_steps"), registry.a_3));
    }

    /**
     * Counts the items for which counts.b returns true: with 3 items of which 2 pass the result is
     * 2, and an empty list gives 0.
     */
    private static int a(bN counts, ArrayList items) {
	int n = 0;
	for (int i = 0; i < items.size(); i++) {
	    n += counts.b(items.get(i)) ? 1 : 0;
	}
	return n;
    }
}
