/*
 * Copies the markVisited checkbox state into the a_2 flag of a_22's result. It enables
 * coverageAction exactly while marking is on, then repaints the component a_24 gives.
 */
package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class gC extends AbstractAction
{
    private final SymbolicSimulator a;

    public gC(SymbolicSimulator a) {
	super(eU.locale.getString("s_markVisited"));
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	boolean marking = SymbolicSimulator.c_3(this.a).markVisited.isSelected();
	SymbolicSimulator.a_22(this.a).a_2 = marking;
	this.a.coverageAction.setEnabled(marking);
	SymbolicSimulator.a_24(this.a).repaint();
    }
}
