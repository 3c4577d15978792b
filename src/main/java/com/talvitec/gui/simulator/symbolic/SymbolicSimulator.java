/*
 * Runs the symbolic simulator tab. It builds one process panel per process of the current system,
 * shows the trace held in trace_repo through traceModel in traceList and the msc view, and lists
 * the successor transitions of the selected state in choiceList. Refreshes after selection or
 * trace changes are requested by setting the do* flags and calling scheduleUpdate, which posts at
 * most one gN runnable until the updating flag is cleared. updateView then works through the flags
 * in a fixed order: random step, replay step, choice refresh, choice selection, view, buttons. A
 * Swing timer drives automatic random or replay stepping, and covRegistry covers or uncovers trace
 * steps as the selection moves.
 */
package com.talvitec.gui.simulator.symbolic;

import com.talvitec.engine.CannotEvaluateException;
import com.talvitec.engine.Parser;
import com.talvitec.engine.ProtocolException;
import com.talvitec.gui.Main;
import com.talvitec.gui.ModePanel;
import com.talvitec.gui.SystemInspector;
import com.talvitec.model.core2.Edge;
import com.talvitec.model.core2.Location;
import com.talvitec.model.lscsystem.LscProcess;
import com.talvitec.model.system.AbstractTransition;
import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.SystemLocation;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTrace;
import com.talvitec.model.system.symbolic.SymbolicTransition;
import com.talvitec.plugin.Repository;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;

import on.aQ;
import on.aU;
import on.bN;
import on.bj;
import on.eU;
import on.fa;
import on.fg;
import on.fl;
import on.fm;
import on.fq;
import on.fs;
import on.ft;
import on.gA;
import on.gB;
import on.gC;
import on.gD;
import on.gE;
import on.gF;
import on.gG;
import on.gH;
import on.gI;
import on.gJ;
import on.gK;
import on.gN;
import on.gO;
import on.gP;
import on.gQ;
import on.gR;
import on.gS;
import on.gT;
import on.gU;
import on.gV;
import on.gW;
import on.gX;
import on.gY;
import on.gp;
import on.gr;
import on.gx;
import on.gy;
import on.gz;
import on.hc;
import on.jC;
import on.jK;
import on.jR;

public class SymbolicSimulator extends eU
{

    /**
     * Holds the current SymbolicTrace; setting a new one fires the REPLACED listener registered in
     * the constructor.
     */
    private aU trace_repo;
    /**
     * List model over the trace, shared by traceList and the msc view; a_2(i) yields a
     * SymbolicTransition and getElementAt a SymbolicState for state entries.
     */
    private hc traceModel;
    private JList choiceList;
    private JTextField fileName;
    private JToggleButton randomButton;
    private JToggleButton replayButton;
    private fm scenarioDisplayPanel;
    private JPanel scenario;
    private JSplitPane bottomSplit;
    private JSplitPane mainSplit;
    private ListSelectionModel selection;
    /**
     * Running timer for random or replay stepping; startTimer and stopTimer use null to mean no
     * automatic stepping.
     */
    private Timer caller;
    private jR traceFile;
    private boolean showFullDBM;
    /**
     * One visibility flag per system variable; its length is kept equal to the variable count and
     * all flags are reset to true on each system rebuild.
     */
    private boolean[] visible;
    private jK lscProcess;
    /**
     * State whose successors fill choices; it is compared by identity so successors are only
     * recomputed when a different state object is selected.
     */
    private SymbolicState currentState;
    /**
     * State whose locations are drawn in the process panels; redrawing happens only when this
     * reference changes.
     */
    private SymbolicState visibleState;
    private gp choices;
    private final gY updater;
    private gr coverage;
    private bj covRegistry;
    private boolean ignore;
    /**
     * Trace index of the transition entry last counted in covRegistry, or -1 when the trace is
     * empty; updateView covers or uncovers the entries between it and the new selection.
     */
    private int last_selected_trans;

    public AbstractAction viewFullDBMAction;
    public AbstractAction selectPrevAction;
    public AbstractAction selectNextAction;
    public AbstractAction stepAction;
    public AbstractAction toggleAction;
    public AbstractAction prevAction;
    public AbstractAction nextAction;
    public AbstractAction firstAction;
    public AbstractAction lastAction;
    public AbstractAction replayAction;
    public AbstractAction randomAction;
    public AbstractAction loadTraceAction;
    public AbstractAction saveTraceAction;
    public AbstractAction markVisitedAction;
    public AbstractAction coverageAction;
    /**
     * Zoom levels and panel visibility saved by e() when the tab is left, and reapplied by
     * updateSystem when c() is false.
     */
    double[] oldZooms;
    boolean[] oldVisible;
    /**
     * Pending-work flags for updateView; each is cleared only after its stage has run, so a stage
     * that must wait stays pending.
     */
    private boolean doUpdateChoices;
    private boolean doSelectChoice;
    private boolean doUpdateView;
    private boolean doUpdateButtons;
    private boolean doRandomStep;
    private boolean doReplayStep;
    /**
     * True while a gN runnable is queued, so repeated scheduleUpdate calls post only one; cleared
     * through the static b(simulator, z).
     */
    private boolean updating;
    /**
     * False while successors of currentState are being computed through updater; the random step
     * and choice selection are held back until the static e(simulator, z) sets it again.
     */
    private boolean updated;

    public SymbolicSimulator(final SystemInspector inspector) {
	super(inspector);
	this.showFullDBM = false;
	this.coverage = null;
	this.ignore = false;
	this.last_selected_trans = -1;
	// The actions must exist before they are put in the ActionMap below and before the XML layout
	// is inserted.
	this.viewFullDBMAction = new gx(this);
	this.selectPrevAction = new gI(this);
	this.selectNextAction = new gO(this);
	this.stepAction = new gP(this);
	this.toggleAction = new gQ(this);
	this.prevAction = new gR(this);
	this.nextAction = new gS(this);
	this.firstAction = new gT(this);
	this.lastAction = new gU(this);
	this.replayAction = new gy(this);
	this.randomAction = new gz(this);
	this.loadTraceAction = new gA(this);
	this.saveTraceAction = new gB(this);
	this.markVisitedAction = new gC(this);
	this.coverageAction = new gD(this);
	this.oldZooms = null;
	this.oldVisible = null;
	this.doUpdateChoices = false;
	this.doSelectChoice = false;
	this.doUpdateView = false;
	this.doUpdateButtons = false;
	this.doRandomStep = false;
	this.doReplayStep = false;
	this.updating = false;
	this.updated = true;
	this.trace_repo = inspector.registry.d();
	this.covRegistry = new bj();
	this.choices = new gp(new ArrayList());
	this.updater = new gY(this);
	// Starts from whatever trace the repository already holds; later replacements reach the model
	// through the REPLACED listener.
	this.traceModel = new hc((SymbolicTrace) this.trace_repo.get());
	this.traceModel.a_2 = this.coverage;
	this.trace_repo.addListener(Repository.ChangeType.REPLACED, new gE(this));
	ActionMap am = this.getActionMap();
	am.put("selectPrev", this.selectPrevAction);
	am.put("selectNext", this.selectNextAction);
	am.put("step", this.stepAction);
	am.put("toggle", this.toggleAction);
	am.put("prev", this.prevAction);
	am.put("next", this.nextAction);
	am.put("first", this.firstAction);
	am.put("last", this.lastAction);
	am.put("replay", this.replayAction);
	am.put("random", this.randomAction);
	// WHEN_IN_FOCUSED_WINDOW makes the single-letter keys work whenever the window has focus, not
	// only when this panel does.
	InputMap im = this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
	im.put(KeyStroke.getKeyStroke("Z"), "selectPrev");
	im.put(KeyStroke.getKeyStroke("X"), "selectNext");
	im.put(KeyStroke.getKeyStroke("Q"), "prev");
	im.put(KeyStroke.getKeyStroke("A"), "next");
	im.put(KeyStroke.getKeyStroke("P"), "replay");
	im.put(KeyStroke.getKeyStroke("R"), "random");
	im.put(KeyStroke.getKeyStroke("F"), "first");
	im.put(KeyStroke.getKeyStroke("L"), "last");
	im.put(KeyStroke.getKeyStroke("ENTER"), "step");
	im.put(KeyStroke.getKeyStroke("SPACE"), "toggle");
	aQ parser = new aQ(this);
	// Must run before the lines below, which look up components built from the XML by name, such
	// as scrollPane, simControl and innerPanel.
	parser.insert("xml/Simulator.xml", this);
	this.selection = this.traceList.getSelectionModel();
	JScrollPane scrollPane = (JScrollPane) parser.find("scrollPane");
	scrollPane.getViewport().putClientProperty("EnableWindowBlit", Boolean.TRUE);
	scrollPane.getVerticalScrollBar().setUnitIncrement(GRIDMIN);
	scrollPane.getHorizontalScrollBar().setUnitIncrement(GRIDMIN);
	((ModePanel) parser.find("simControl")).setCaption(locale.getString("s_simulationControl"));
	((ModePanel) parser.find("innerPanel")).setCaption(locale.getString("s_variables"));
	this.mainArea.setBackground(PROCESS_FILL_COL);
	this.mainArea.setLayout(new fl(fl.LEFT, 5, 5));
	Dictionary labels = new Hashtable();
	// Keys 60 and 120 are slider values, for which getReplayDelay gives 64 ms and 4096 ms.
	labels.put(Integer.valueOf(60), new JLabel(locale.getString("s_slider_fast"), JLabel.RIGHT));
	labels.put(Integer.valueOf(120), new JLabel(locale.getString("s_slider_slow"), JLabel.LEFT));
	this.slider.setLabelTable(labels);
	fs renderer = new fs(this);
	this.traceList.setCellRenderer(renderer);
	// A fixed cell height taken from the renderer spares the list from measuring each cell.
	this.traceList.setFixedCellHeight(renderer.getPreferredSize().height);
	this.traceList.setModel(this.traceModel);
	this.traceList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	this.traceList.setFont(this.traceList.getFont().deriveFont(Font.PLAIN));
	this.choiceList.setCellRenderer(new gV(this));
	this.choiceList.setFont(this.choiceList.getFont().deriveFont(Font.PLAIN));
	this.scenario.setBackground(PROCESS_FILL_COL);
	this.scenario.setLayout(new fl(fl.LEFT, 5, 5));
	// The msc view gets the same trace model and the same selection model as traceList.
	this.msc = new fg(this.talvitecSystem, this.traceModel, this.traceList.getSelectionModel(),
			    Main.mainOptions.fontScale);
	this.bottomSplit.setRightComponent(this.msc);
	this.msc.setComponentPopupMenu((JPopupMenu) parser.render("xml/MSCPopupMenu.xml"));
	this.traceFile = new jR(this.inspector);
	this.traceFile.a("xtr", "TALVITEC Trace File", true);
	this.choiceList.addListSelectionListener(new gF(this));
	this.choiceList.addMouseListener(new gG(this));
	this.traceList.addListSelectionListener(new gH(this));
	this.slider.addChangeListener(new gJ(this));
	// updateSystem acts only when systemHasChanged is set; submitSystem then hands the current
	// system to the engine.
	this.updateSystem();
	this.submitSystem();
    }

    public final fa a_7() {
	return this.traceModel;
    }

    public final int a_3() {
	return 200;
    }

    public final String a_4() {
		return locale.getString("s_tabname");
    }

    public final String b_2() {
		return locale.getString("s_tabtooltip");
    }

    public final Icon a_5() {
	return null;
    }

    // Shows the scenario pane only when a scenario process is present.
    private LscProcess getLscProcess() {
	// With no scenario process, bottomSplit is taken out and msc sits directly in mainSplit.
	if (this.lscProcess == null) {
	    this.mainSplit.remove(this.bottomSplit);
	    this.mainSplit.setRightComponent(this.msc);
	    return null;
		}
	// The panes are rearranged only when bottomSplit is not already inside mainSplit, so repeated
	// calls leave the layout alone.
	if (this.bottomSplit.getParent() != this.mainSplit) {
	    this.mainSplit.remove(this.msc);
	    this.bottomSplit.setRightComponent(this.msc);
	    this.mainSplit.setRightComponent(this.bottomSplit);
	}
    return (LscProcess) this.lscProcess.a;
    }

    /**
     * Lists every variable name of the system and passes them, with the visible flags, to jC.a;
     * only when that returns true is the variable tree rebuilt and refilled for visibleState. Does
     * nothing without a system.
     */
    public final void g() {
	if (this.talvitecSystem.get() == null) {
	    return;
	}
	String[] items = new String[((TalvitecSystem) this.talvitecSystem.get()).getNoOfVariables()];
	for (int i = 0; i < items.length; i += 1) {
	    items[i] = ((TalvitecSystem) this.talvitecSystem.get()).getVariableName(i);
	}
	if (jC.a((Frame) this.getTopLevelAncestor(),
			locale.getString("s_visibleVariables"), items, this.visible)) {
	    this.variableTree.b((TalvitecSystem) this.talvitecSystem.get(), this.visible);
	    this.variableTree.a(this.visibleState, null, this.showFullDBM, this.visible);
	}

    }

    /**
     * After the superclass handling, the scenario panel is dropped; the rebuild runs at once only
     * if the tab is visible, otherwise it waits for d(), which checks systemHasChanged.
     */
    public final void h() {
	super.h();
	this.scenarioDisplayPanel = null;
	if (this.isVisible()) {
	    this.updateSystem();
	    this.submitSystem();
	    this.repaint();
	}
    }

    /**
     * The flag is cleared first so a rebuild runs once per change. With no system, an empty trace
     * replaces the current one and no panels are built.
     */
    private void updateSystem() {
	if (!this.systemHasChanged) {
	    return;
	}
    this.systemHasChanged = false;
    TalvitecSystem s = (TalvitecSystem) this.talvitecSystem.get();
    this.loadTraceAction.setEnabled(s != null);
    this.markVisitedAction.setEnabled(s != null);
    if (s == null) {
        this.trace_repo.set(new SymbolicTrace());
        return;
    }
    int noOfProcesses = s.getNoOfProcesses();
    this.processDisplayPanel = new fq[noOfProcesses];
    // covRegistry is sized to the process count, and each panel's a_3 is registered under the same
    // index as its process.
    this.covRegistry.a(noOfProcesses);
    for (int i = 0; i < noOfProcesses; i += 1) {
        com.talvitec.model.system.Process p = s.getProcess(i);
        this.processDisplayPanel[i] = new fq(this, p.getName(), p.getTranslator());
        this.mainArea.add(this.processDisplayPanel[i]);
        this.processDisplayPanel[i].a(p.getTemplate());
        this.covRegistry.a(i, this.processDisplayPanel[i].a_3);
    }
    int noOfVariables = s.getNoOfVariables();
    if ((this.visible == null) || (noOfVariables != this.visible.length)) {
        this.visible = new boolean[noOfVariables];
    }
    // All flags are set to true even when the array is reused, so earlier visibility choices are
    // not kept across a rebuild.
    while (noOfVariables-- > 0) {
        this.visible[noOfVariables] = true;
    }
    this.variableTree.b(s, this.visible);
    this.lscProcess = s.getLscSystem();
    LscProcess scenarioProcess = this.getLscProcess();
    if (scenarioProcess != null) {
        this.scenarioDisplayPanel = new fm(this, scenarioProcess.getName(), scenarioProcess.getTranslator());
        this.scenario.add(this.scenarioDisplayPanel);
        this.scenarioDisplayPanel.a(scenarioProcess.getTemplate());
    }
    // When c() is true the zoom is set to 0.75 times the font scale, stored as oldZooms, and the
    // view scrolled to its origin; otherwise the values saved by e() are reapplied.
    if (c()) {
        this.a(0.75 * Main.mainOptions.fontScale);
        this.oldZooms = this.a_8();
        this.mainArea.scrollRectToVisible(new Rectangle());
    } else {
        if (this.oldZooms != null) {
        	this.a(this.oldZooms);
        }
        if (this.oldVisible != null) {
        	this.a(this.oldVisible);
        }
        this.mainArea.revalidate();
    }
    this.repaint();
    }

    private void submitSystem() {
	TalvitecSystem s;
	if ((s = ((TalvitecSystem) this.talvitecSystem.get())) == null) {
	    return;
	}
        // The gK task is built with this simulator and the system and run through the engine.
        this.inspector.engine.submit(new gK(this, s));
    }

    /**
     * Returns null when nothing is selected (index -1) or when the index lies past the current
     * choices model.
     */
    private SymbolicTransition getSelectedChoice() {
    int index = this.choiceList.getSelectedIndex();
    if ((index >= 0) && (index < this.choices.getSize())) {
		return this.choices.a(index);
    }
    return null;
    }

    /**
     * Selection is cleared before the model is swapped so no old index points into the new list.
     */
    private void setChoices(ArrayList list) {
	this.choices = new gp(list);
	this.choiceList.clearSelection();
	this.choiceList.setModel(this.choices);
    }

    /**
     * The branch tests visibleState, not the state argument; with no visible state it shows either
     * an empty tree or the bare variable layout of the system.
     */
    private void updateVariableTree(SymbolicState state, SymbolicState picked) {
        if (this.visibleState != null) {
            this.variableTree.a(state, picked, this.showFullDBM, this.visible);
        } else if (this.talvitecSystem.get() == null) {
            this.variableTree.a();
        } else {
            this.variableTree.b((TalvitecSystem) this.talvitecSystem.get(), this.visible);
        }
    }

	/**
	 * Appends transition t after the selected trace entry. If an entry is selected and
	 * traceModel.d is false for it, the overwrite warning is shown and refusing returns false with
	 * the trace unchanged. When hc.b(index) holds, the entry before it is used. ignore is true
	 * only during the model change and is reset in finally even if it throws. On success the last
	 * entry is selected.
	 */
	private boolean applyTransition(SymbolicTransition t) {
	int index;
	if (((index = this.getTraceIndex()) >= 0) && !this.traceModel.d(index)
			    && !Main.choiceError.a(locale.getString("s_overwriteWarning"))) {
	    return false;
	}
	if (hc.b(index)) {
	    index -= 1;
	}
	this.ignore = true;
	try {
	    this.traceModel.a(index, t);
	} finally {
	    this.ignore = false;
	}
        this.selectTraceIndex(this.traceModel.getSize() - 1);
	return true;
    }

    /**
     * Clamps the lead selection to the last entry; gives -1 with no selection or an empty model.
     * Example: lead 7 with 5 entries gives 4.
     */
    private int getTraceIndex() {
	return Math.min(this.traceList.getLeadSelectionIndex(), this.traceModel.getSize() - 1);
    }

    private void selectTraceIndex(int index) {
    this.traceList.setSelectedIndex(index);
    this.traceList.ensureIndexIsVisible(index);
    this.traceList.revalidate();
    }

    /**
     * Delay in ms is 2 to the power slider/10, truncated, so a higher slider value is slower;
     * slider 85 gives 2^8.5, about 362.04, so 362.
     */
    private int getReplayDelay() {
	return (int) Math.pow(2.0D, this.slider.getValue() / 10.0D);
    }

    // Returns the index of a random choice, or -1 if none is available.
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private int pickRandomChoice() {
	// With coverage null, only choices with a non-null target qualify. Example: targets at indexes
	// 0 and 2 give list [0, 2]; Math.random() of 0.7 gives 2 * 0.7 = 1.4, truncated to 1, so index
	// 2 is returned.
	ArrayList list = null;
	if (this.coverage == null) {
	    list = new ArrayList();
	    for (int i = 0; i < this.choices.getSize(); i += 1) {
		SymbolicTransition t = this.choices.a(i);
		if (t.getTarget() != null) {
		    list.add(Integer.valueOf(i));
		}
	    }
	} else {
	    list = this.coverage.a(this.choices.a);
	}

	if (list.isEmpty()) {
	    return -1;
	} else {
	    return ((Integer) list.get((int) (list.size() * Math.random()))).intValue();
	}
    }

    /**
     * Enables the actions that need a system, allows saving only for a non-empty trace, and
     * performs any rebuild that h() put off while the tab was hidden.
     */
    public final void d() {
	TalvitecSystem system = (TalvitecSystem) this.talvitecSystem.get();
	this.loadTraceAction.setEnabled(system != null);
        this.saveTraceAction.setEnabled(system != null && this.traceModel.getSize() > 0);
	this.inspector.viewVariablesAction.setEnabled(system != null);
	this.inspector.viewFullDBMAction.setEnabled(system != null);
	this.inspector.viewProcessesAction.setEnabled(system != null);
	this.markVisitedAction.setEnabled(system != null);
	this.inspector.markVisited.setEnabled(system != null);
        this.coverageAction.setEnabled(system != null && this.inspector.markVisited.isSelected());
	if (this.systemHasChanged) {
	    this.updateSystem();
	    this.submitSystem();
	}
    }

    /**
     * Stores the zoom levels and visibility that updateSystem restores, then disables the
     * inspector actions this tab owns.
     */
    public final void e() {
    this.oldZooms = this.a_8();
    this.oldVisible = this.a_6();
	this.inspector.viewProcessesAction.setEnabled(false);
	this.inspector.viewVariablesAction.setEnabled(false);
	this.inspector.viewFullDBMAction.setEnabled(false);
	this.markVisitedAction.setEnabled(false);
	this.inspector.markVisited.setEnabled(false);
	this.coverageAction.setEnabled(false);
    }

    /**
     * Coalesces requests: callers set their do* flags first, and only the first call posts gN
     * until updating is cleared again.
     */
    private void scheduleUpdate() {
	if (!this.updating) {
		this.updating = true;
	    EventQueue.invokeLater(new gN(this));
	}
    }

    /**
     * Does nothing when no timer runs. Prev and next are not enabled here; setting doUpdateButtons
     * lets updateView enable them now that caller is null.
     */
    private void stopTimer() {
	if (this.caller != null) {
	    this.caller.stop();
	    this.caller = null;
		this.stepAction.setEnabled(this.getSelectedChoice() != null);
	    this.inspector.verifier.setEnabled(true);
	    this.randomAction.setEnabled(true);
	    this.replayAction.setEnabled(true);
	    this.loadTraceAction.setEnabled(this.talvitecSystem.get() != null);
	    this.saveTraceAction.setEnabled(this.traceModel.getSize() > 0);
	    this.replayButton.setSelected(false);
	    this.randomButton.setSelected(false);
	    this.doUpdateButtons = true;
	    this.scheduleUpdate();
	}

    }

    /**
     * The dialog starts in the directory from Main.a_3(). A null file leads to the not-found
     * message, and the stream is closed in finally even when parsing fails. Setting the repository
     * notifies its REPLACED listener. The save action is updated afterwards whether or not loading
     * worked.
     */
    private void loadTrace() {
	try {
	    this.traceFile.b(Main.a_3());
	    if (this.traceFile.b(locale.getString("s_openTraceFile"))) {
		this.fileName.setText(this.traceFile.a_2());
		InputStream is = this.traceFile.a == null ? null : new FileInputStream(this.traceFile.a);
		if (is == null) {
		    throw new FileNotFoundException();
		}

		try {
		    Parser parser = new Parser(new BufferedInputStream(is));
		    this.trace_repo.set(parser.parseXTRTrace((TalvitecSystem) this.talvitecSystem.get()));
		} finally {
		    is.close();
		}
	    }

	} catch (FileNotFoundException e) {
	    Main.infoError.a(locale.getString("s_fileNotFoundError") + " " + this.traceFile.a_2());
	} catch (IOException e) {
	    Main.infoError.a(e.getMessage());
	} catch (ProtocolException e) {
	    Main.infoError.a(locale.getString("s_notValidTraceFileError"));
	}

        this.saveTraceAction.setEnabled(this.traceModel.getSize() > 0);
    }

    /**
     * A cancelled dialog returns at once. A null stream raises FileNotFoundException carrying the
     * file name, which the handler appends to the localized message.
     */
    private void saveTrace() {
	try {
	    this.traceFile.b(Main.a_3());
	    if (!this.traceFile.a(locale.getString("s_saveTraceFile"), "xtr")) {
		return;
	    }
	    this.fileName.setText(this.traceFile.a_2());
	    OutputStream os = this.traceFile.a_7();
	    if (os == null) {
		throw new FileNotFoundException(this.traceFile.a_2());
	    }
	    try {
			this.traceModel.a(os);
	    } finally {
		os.close();
	    }
	} catch (FileNotFoundException e) {
	    Main.infoError.a(locale.getString("s_fileNotFoundError") + " " + e.getMessage());
	} catch (IOException e) {
	    Main.infoError.a(e.getMessage());
	}

    }

	/**
	 * Ignored while a timer runs. Only the action that started the timer stays enabled, while
	 * loading, saving, stepping and the verifier are disabled. The delay is read once here; replay
	 * uses a gX listener and random stepping a gW listener.
	 */
	private void startTimer(int delay, AbstractAction action, JToggleButton button) {
	if (this.caller == null) {
		this.replayAction.setEnabled(action == this.replayAction);
		this.randomAction.setEnabled(action == this.randomAction);
	    this.loadTraceAction.setEnabled(false);
	    this.saveTraceAction.setEnabled(false);
		this.prevAction.setEnabled(false);
		this.nextAction.setEnabled(false);
		this.stepAction.setEnabled(false);
	    this.inspector.verifier.setEnabled(false);
	    this.caller = new Timer(delay, action == this.replayAction ? new gX(this) : new gW(this));
	    this.caller.start();
	    button.setSelected(true);
	}

    }

    private void startRandom() {
	this.startTimer(this.getReplayDelay(), this.randomAction, this.randomButton);
    }

    private void startReplay() {
        this.startTimer(this.getReplayDelay(), this.replayAction, this.replayButton);
    }

    /**
     * Runs the pending stages in order, so each later stage sees the trace and choices left by the
     * earlier ones.
     */
    private void updateView() {
	// Waits until successors are ready; doRandomStep stays set otherwise. The timer stops when no
	// choice qualifies or applyTransition is refused.
	if (this.doRandomStep && this.updated) {
	    int choice;
	    if ((choice = this.pickRandomChoice()) == -1 || !this.applyTransition(this.choices.a(choice))) {
		this.stopTimer();
	    }
	    this.doRandomStep = false;
	}
	// Moves two entries ahead, or one when hc.a holds or the selection is the second-to-last
	// entry. Example: 7 entries with index 5 moves to 6. The timer stops once traceModel.d holds
	// for the new selection.
	if (this.doReplayStep) {
	    if (!this.traceModel.d(this.getTraceIndex())) {
		if (!hc.a(this.getTraceIndex()) && this.getTraceIndex() != this.traceModel.getSize() - 2) {
		    this.selectTraceIndex(this.getTraceIndex() + 2);
		} else {
		    this.selectTraceIndex(this.getTraceIndex() + 1);
		}
	    }
	    if (this.traceModel.d(this.getTraceIndex())) {
		this.stopTimer();
	    }
	    this.doReplayStep = false;
	}
	// A different state clears the choices and starts successor computation with updated set
	// false; an empty selection needs no computation. Selection of a choice always follows.
	if (this.doUpdateChoices) {
	    int index;
	    SymbolicState state;
	    if ((index = this.getTraceIndex()) >= 0 && index < this.traceModel.getSize()) {
		if (hc.b(index)) {
		    index--;
		}
		state = (SymbolicState) this.traceModel.getElementAt(index);
	    } else {
		state = null;
	    }
	    if (this.currentState != state) {
		this.currentState = state;
		this.setChoices(new ArrayList());
		if (state != null) {
		    this.updated = false;
		    this.updater.a();
		} else {
		    this.updated = true;
		}
	    }
	    this.doUpdateChoices = false;
	    this.doSelectChoice = true;
	}
	// When traceModel.d holds for the selected entry, a random qualifying choice is preselected;
	// otherwise the choice matching the trace transition at index | 1 is looked up. Example: index
	// 4 or 5 both look at entry 5. A result of -1 clears the selection.
	if (this.doSelectChoice && this.updated) {
	    int index;
	    if ((index = this.getTraceIndex()) >= 0 && index < this.traceModel.getSize()) {
		int choice = -1;
		if (this.traceModel.d(index)) {
		    choice = this.pickRandomChoice();
		} else {
		    choice = this.choices.a(this.traceModel.a_2(index | 1));
		}
		if (choice >= 0 && choice < this.choices.getSize()) {
		    this.choiceList.setSelectedIndex(choice);
		    this.choiceList.ensureIndexIsVisible(choice);
		    this.choiceList.revalidate();
		} else {
		    this.choiceList.clearSelection();
		}
	    }
	    this.doSelectChoice = false;
	    this.doUpdateView = true;
	    this.doUpdateButtons = true;
	}
	// A selected choice supplies source and target; otherwise the source is currentState and the
	// target comes from the trace transition at the selection, its target when hc.b holds,
	// otherwise its source.
	if (this.doUpdateView) {
	    SymbolicTransition transition = this.getSelectedChoice();
	    SymbolicState source;
	    SymbolicState target;
	    if (transition != null) {
		source = transition.getSource();
		target = transition.getTarget();
	    } else {
		source = this.currentState;
		int index;
		if ((index = this.getTraceIndex()) > 0 && this.traceModel.getSize() != 0) {
		    SymbolicTransition traceTransition = this.traceModel.a_2(index);
		    if (hc.b(index)) {
			target = traceTransition.getTarget();
		    } else {
			target = traceTransition.getSource();
		    }
		} else {
		    target = null;
		}
	    }
	    if (this.visibleState != source) {
		this.visibleState = source;
		if (this.visibleState != null) {
		    SystemLocation[] locations = source.getLocations();
		    // Location i of the state is drawn in panel i, so the state must hold a location for
		    // each panel.
		    for (int i = 0; i < this.processDisplayPanel.length; i++) {
			this.processDisplayPanel[i].a(locations[i].getLocation());
		    }
		} else {
		    for (int i = 0; i < this.processDisplayPanel.length; i++) {
			this.processDisplayPanel[i].a((Location) null);
		    }
		}
		this.updateVariableTree(this.visibleState, target);
	    }
	    // Edge highlights are cleared first, then each edge of the selected choice is marked in
	    // the panel of its process index.
	    for (int i = 0; i < this.processDisplayPanel.length; i++) {
		this.processDisplayPanel[i].a((Edge) null);
	    }
	    if (transition != null && this.processDisplayPanel.length > 0) {
		SystemEdgeSelect[] edges = transition.getEdges();
		for (int i = 0; i < edges.length; i++) {
		    SystemEdgeSelect select = edges[i];
		    this.processDisplayPanel[select.getProcess().getIndex()].a(select.getEdge());
		}
	    }
	    if (this.traceModel.getSize() > 0) {
		// Round the selection down to the transition entry and (un)cover the steps passed over.
		int selected = (this.traceList.getLeadSelectionIndex() | 1) - 1;
		if (selected > this.last_selected_trans) {
		    for (int i = this.last_selected_trans + 2; i <= selected; i += 2) {
			if (i < this.traceModel.getSize()) {
			    this.covRegistry.cover(this.traceModel.a_2(i));
			}
		    }
		} else if (selected < this.last_selected_trans) {
		    for (int i = selected + 2; i <= this.last_selected_trans; i += 2) {
			if (i < this.traceModel.getSize()) {
			    this.covRegistry.uncover(this.traceModel.a_2(i));
			}
		    }
		}
		this.last_selected_trans = selected;
	    } else {
		this.last_selected_trans = -1;
	    }
	    this.doUpdateView = false;
	}
	// Prev and next stay disabled while a timer runs; step needs a selected index inside the
	// choices model.
	if (this.doUpdateButtons) {
	    int index = this.getTraceIndex();
	    int selectedIndex = this.choiceList.getSelectedIndex();
	    this.prevAction.setEnabled(index > 0 && this.caller == null);
	    this.nextAction.setEnabled(index < this.traceModel.getSize() - 1 && this.caller == null);
	    this.stepAction.setEnabled(selectedIndex >= 0 && selectedIndex < this.choices.getSize());
	    this.doUpdateButtons = false;
	}
    }

    public static boolean a(SymbolicSimulator simulator, boolean showFullDBM) {
	simulator.showFullDBM = showFullDBM;
	return showFullDBM;
    }

    public static boolean a(SymbolicSimulator simulator) {
	return simulator.showFullDBM;
    }

    public static SymbolicState a_11(SymbolicSimulator simulator) {
	return simulator.visibleState;
    }

    public static ft a_12(SymbolicSimulator simulator) {
	return simulator.variableTree;
    }

    public static JList a_13(SymbolicSimulator simulator) {
	return simulator.choiceList;
    }

    public static gp a_14(SymbolicSimulator simulator) {
	return simulator.choices;
    }

    public static SymbolicTransition a_16(SymbolicSimulator simulator) {
	return simulator.getSelectedChoice();
    }

    public static SystemInspector a_17(SymbolicSimulator simulator) {
	return simulator.inspector;
    }

    public static boolean a(SymbolicSimulator simulator, SymbolicTransition transition) {
	return simulator.applyTransition(transition);
    }

    public static hc a_18(SymbolicSimulator simulator) {
	return simulator.traceModel;
    }

    public static int a_19(SymbolicSimulator simulator) {
	return simulator.getTraceIndex();
    }

    public static void a(SymbolicSimulator simulator, int index) {
	simulator.selectTraceIndex(index);
    }

    public static Timer a_20(SymbolicSimulator simulator) {
	return simulator.caller;
    }

    public static void a_21(SymbolicSimulator simulator) {
	simulator.startReplay();
    }

    public static void b(SymbolicSimulator simulator) {
	simulator.stopTimer();
    }

    public static void c(SymbolicSimulator simulator) {
	simulator.startRandom();
    }

    public static void d(SymbolicSimulator simulator) {
	simulator.loadTrace();
    }

    public static void e(SymbolicSimulator simulator) {
	simulator.saveTrace();
    }

    public static SystemInspector b_4(SymbolicSimulator simulator) {
	return simulator.inspector;
    }

    public static bj a_22(SymbolicSimulator simulator) {
	return simulator.covRegistry;
    }

    public static SystemInspector c_3(SymbolicSimulator simulator) {
	return simulator.inspector;
    }

    public static JList b_6(SymbolicSimulator simulator) {
	return simulator.traceList;
    }

    public static int a_23(SymbolicSimulator simulator, int last_selected_trans) {
	simulator.last_selected_trans = last_selected_trans;
	return last_selected_trans;
    }

    public static SystemInspector d_3(SymbolicSimulator simulator) {
	return simulator.inspector;
    }

    public static JPanel a_24(SymbolicSimulator simulator) {
	return simulator.mainArea;
    }

    public static aU a_25(SymbolicSimulator simulator) {
	return simulator.talvitecSystem;
    }

    public static fq[] a_26(SymbolicSimulator simulator) {
	return simulator.processDisplayPanel;
    }

    public static fq[] b_7(SymbolicSimulator simulator) {
	return simulator.processDisplayPanel;
    }

    /**
     * Installs a new trace. A pending system rebuild runs first. The registry's listener is moved
     * from the old trace to the new one, a_11 is called on each registry entry, and when the
     * registry's a_2 flag is set, every transition is appended and the first covered. The last
     * entry is then selected and a full refresh is scheduled.
     */
    public static void a(SymbolicSimulator simulator, SymbolicTrace trace) {
	if (simulator.systemHasChanged && simulator.talvitecSystem != null) {
	    simulator.updateSystem();
	}
	simulator.traceModel.a(trace);
	// Entry 0 is counted as covered through the covRegistry.cover call below, so coverage starts
	// from it.
	simulator.last_selected_trans = 0;
	// Re-attach the coverage registry to the new trace.
	bj registry = simulator.covRegistry;
	if (registry.a_4 != null) {
	    registry.a_4.setTraceListener(null);
	}
	if (registry.a != null) {
	    bN[] entries = registry.a;
	    for (int i = 0; i < entries.length; i++) {
		entries[i].a_11();
	    }
	}
	registry.a_4 = trace;
	registry.a_3 = 0;
	if (trace != null) {
	    trace.setTraceListener(registry);
	    if (registry.a_2 && !trace.isEmpty()) {
		for (Iterator iterator = trace.iterator(); iterator.hasNext();) {
		    AbstractTransition transition = (AbstractTransition) iterator.next();
		    registry.append(transition);
		}
		registry.cover(trace.get(0));
	    }
	}
	if (simulator.traceModel.getSize() > 0) {
	    simulator.covRegistry.cover(simulator.traceModel.a_2(0));
	}
	simulator.selectTraceIndex(simulator.traceModel.getSize() - 1);
	simulator.doUpdateChoices = true;
	simulator.doSelectChoice = true;
	simulator.doUpdateView = true;
	simulator.doUpdateButtons = true;
	simulator.saveTraceAction.setEnabled(simulator.traceModel.getSize() > 0);
	simulator.scheduleUpdate();
    }

    /**
     * Requests only a view and button refresh, leaving the choices as they are.
     */
    public static void f(SymbolicSimulator simulator) {
	simulator.doUpdateView = true;
	simulator.doUpdateButtons = true;
	simulator.scheduleUpdate();
    }

    /**
     * Requests a full refresh, including recomputing the choices for the selected state.
     */
    public static void g(SymbolicSimulator simulator) {
	simulator.doSelectChoice = true;
	simulator.doUpdateChoices = true;
	simulator.doUpdateButtons = true;
	simulator.doUpdateView = true;
	simulator.scheduleUpdate();
    }

    public static int b_8(SymbolicSimulator simulator) {
	return simulator.getReplayDelay();
    }

    public static gr a_27(SymbolicSimulator simulator) {
	return simulator.coverage;
    }

    public static aU b_9(SymbolicSimulator simulator) {
	return simulator.trace_repo;
    }

    public static void a(SymbolicSimulator simulator, CannotEvaluateException e) {
	simulator.a(e);
    }

    public static void h(SymbolicSimulator simulator) {
	simulator.updateView();
    }

    /**
     * Clears updating so the next scheduleUpdate posts again; the argument is ignored and false is
     * always returned.
     */
    public static boolean b(SymbolicSimulator simulator, boolean z) {
	simulator.updating = false;
	return false;
    }

    /**
     * Marks a replay step for the next updateView pass; the argument is ignored and true is always
     * returned.
     */
    public static boolean c(SymbolicSimulator simulator, boolean z) {
	simulator.doReplayStep = true;
	return true;
    }

    public static void i(SymbolicSimulator simulator) {
	simulator.scheduleUpdate();
    }

    /**
     * Marks a random step, which updateView runs only once the choices are ready.
     */
    public static boolean d(SymbolicSimulator simulator, boolean z) {
	simulator.doRandomStep = true;
	return true;
    }

    public static SymbolicState b_10(SymbolicSimulator simulator) {
	return simulator.currentState;
    }

    public static SystemInspector e_2(SymbolicSimulator simulator) {
	return simulator.inspector;
    }

    public static aU c_4(SymbolicSimulator simulator) {
	return simulator.talvitecSystem;
    }

    /**
     * Marks the successor computation as finished so held-back random steps and choice selection
     * can run.
     */
    public static boolean e(SymbolicSimulator simulator, boolean z) {
	simulator.updated = true;
	return true;
    }

    public static String c_5() {
	return CANNOT_EVALUATE_MESSAGE;
    }

    public static void a(SymbolicSimulator simulator, ArrayList list) {
	simulator.setChoices(list);
    }

    public static void b(SymbolicSimulator simulator, CannotEvaluateException e) {
	simulator.a(e);
    }
}
