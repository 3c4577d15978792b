package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class gW implements ActionListener
{
    private final SymbolicSimulator a;

    public gW(SymbolicSimulator a, byte b) {
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.d(this.a, true);
	SymbolicSimulator.i(this.a);
    }
}
