/*
 * Draws a sequence-chart view of the trace: one vertical line per process under its name, then one
 * row per trace element, where states show each process's location name and transitions mark each
 * moving process with a square. It repaints on any change to the trace model or the selection,
 * highlights the lead selected row, and a mouse press on a row selects it.
 */
package on;

import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class fg extends JPanel implements ListDataListener, ListSelectionListener
{
    private final aU a;
    private final hc b;
    private final ListSelectionModel c;
    private final int d;
    private final int e;

    public fg(aU system, hc trace, ListSelectionModel selection, double fontScale) {
	this.a = system;
	this.b = trace;
	this.c = selection;
	// Row height scales with the font and columns are six rows wide; scale 1.0 gives 18-pixel rows
	// and 108-pixel columns.
	this.d = (int) (18 * fontScale);
	this.e = this.d * 6;
	this.setBackground(Color.WHITE);
	trace.addListDataListener(this);
	selection.addListSelectionListener(this);
	this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    private void a(Graphics g, String text, int column, int row) {
	// Centres text in its column; row -1 is the header band, since the baseline is (row + 2) rows
	// down less 4, e.g. row 0 with 18-pixel rows sits at y 32, inside its band from 18 to 36.
	g.drawString(text, column * this.e + (this.e - g.getFontMetrics().stringWidth(text)) / 2, (row + 2) * this.d - 4);
    }

    protected void paintComponent(Graphics g) {
	super.paintComponent(g);
	TalvitecSystem s = (TalvitecSystem) this.a.get();
	if (s == null) {
	    return;
	}
	g.setColor(new Color(200, 220, 255));
	// Trace row r starts at (r+1) rows down; with no selection the lead index is -1 and the band
	// falls on the header row.
	g.fillRect(0, (this.c.getLeadSelectionIndex() + 1) * this.d, this.getWidth(), this.d);
	for (int i = 0; i < s.getNoOfProcesses(); i++) {
	    g.setColor(Color.GRAY);
	    g.drawLine(i * this.e + this.e / 2, this.d, i * this.e + this.e / 2, this.getHeight());
	    g.setColor(Color.BLACK);
	    this.a(g, s.getProcess(i).getName(), i, -1);
	}
	for (int row = 0; row < this.b.getSize(); row++) {
	    // hc.a decides per row whether the element is drawn as a state or a transition.
	    if (hc.a(row)) {
		SymbolicState state = (SymbolicState) this.b.getElementAt(row);
		for (int i = 0; i < state.getLocations().length; i++) {
		    this.a(g, state.getLocations()[i].getLocation().getName(), i, row);
		}
	    } else {
		SystemEdgeSelect[] edges = ((SymbolicTransition) this.b.getElementAt(row)).getEdges();
		for (int i = 0; i < edges.length; i++) {
		    // 9-pixel square centred on the process's line in the middle of the row.
		    g.fillRect(edges[i].getProcess().getIndex() * this.e + this.e / 2 - 4, (row + 1) * this.d + this.d / 2 - 4, 9, 9);
		}
	    }
	}
    }

    protected void processMouseEvent(MouseEvent event) {
	super.processMouseEvent(event);
	// Inverts the row layout, e.g. y 40 with 18-pixel rows gives row 1, and a press in the header
	// gives -1, which is ignored.
	int row = event.getY() / this.d - 1;
	if (event.getID() == MouseEvent.MOUSE_PRESSED && row >= 0 && row < this.b.getSize()) {
	    this.c.setSelectionInterval(row, row);
	}
    }

    public void intervalAdded(ListDataEvent event) {
	this.repaint();
    }

    public void intervalRemoved(ListDataEvent event) {
	this.repaint();
    }

    public void contentsChanged(ListDataEvent event) {
	this.repaint();
    }

    public void valueChanged(ListSelectionEvent event) {
	this.repaint();
    }
}
