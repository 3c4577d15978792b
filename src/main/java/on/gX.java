package on;

import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class gX implements ActionListener
{
    private final SymbolicSimulator a;

    public gX(SymbolicSimulator a, byte b) {
	this.a = a;
    }

    public void actionPerformed(ActionEvent e) {
	SymbolicSimulator.c(this.a, true);
	SymbolicSimulator.i(this.a);
    }
}
