/*
 * JUnit tests that drive the symbolic simulator inside a SystemInspector, using the lamps example
 * or a small clock model. They check trace rows, choices, stepping and navigation, overwrite
 * prompts, replay and random runs, save and load, the zone view and visited marks. Every action
 * runs through invokeAndWait and then settle, so assertions see the state once background engine
 * work and its event-thread follow-ups have ended.
 */
package com.talvitec.gui.simulator.symbolic;

import static com.talvitec.gui.simulator.symbolic.SymbolicSimulator.*;
import static org.junit.Assert.*;

import com.talvitec.engine.CannotEvaluateException;
import com.talvitec.engine.Engine;
import com.talvitec.engine.Parser;
import com.talvitec.engine.ProtocolException;
import com.talvitec.gui.Main;
import com.talvitec.gui.SystemInspector;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.awt.EventQueue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.concurrent.FutureTask;

import javax.swing.Action;
import javax.swing.JSplitPane;
import javax.swing.tree.TreeModel;

import on.fg;
import on.hc;
import on.jD;

import org.junit.Test;

public class SimulatorTest
{
    static {
	// Set in a static block so it is in place before any test touches AWT.
	System.setProperty("java.awt.headless", "true");
    }

    /**
     * One variable n starting at 0, clocks x and y, and one process with a self-loop enabled only
     * while n < 1 that increments n and resets x; after one step no edge remains enabled.
     */
    static final String CLOCKS = "int n 0\nclock x\nclock y\ntemplate T\nlocation a 0 0\nedge a a ; n < 1 ; n = n + 1, x = 0\nprocess p T";
    SystemInspector inspector;
    SymbolicSimulator sim;

    static TalvitecSystem parse(String model) throws Exception {
	return new Parser(new ByteArrayInputStream(model.getBytes())).parseSystem();
    }

    void start() throws Exception {
	start(new Parser(new FileInputStream("examples/lamps.sys")).parseSystem());
    }

    // Starts as Main does and waits for the choices.
    void start(final TalvitecSystem system) throws Exception {
	EventQueue.invokeAndWait(new Runnable() {
	    public void run() {
		inspector = new SystemInspector();
		sim = (SymbolicSimulator) inspector.getComponentAt(0);
		inspector.registry.c().set(system);
	    }
	});
	settle();
    }

    void settle() throws Exception {
	// Each round waits for an empty task queued behind earlier engine work, then for the event
	// queue; five rounds let chains of engine and invokeLater hops that deep finish. The
	// FutureTask only uses the Thread as a no-op Runnable.
	for (int i = 0; i < 5; i++) {
	    FutureTask done = new FutureTask(new Thread(), null);
	    inspector.engine.submit(done);
	    done.get();
	    EventQueue.invokeAndWait(new Thread());
	}
    }

    void run(final Action action) throws Exception {
	EventQueue.invokeAndWait(new Runnable() {
	    public void run() {
		action.actionPerformed(null);
	    }
	});
	settle();
    }

    String row(int i) {
	return a_18(sim).getElementAt(i).toString();
    }

    void step(int choice) throws Exception {
	a_13(sim).setSelectedIndex(choice);
	run(sim.stepAction);
    }

    @Test
    public void startsOnModel() throws Exception {
	start();
	assertEquals(3, a_26(sim).length);
	assertEquals("(off, up, up)", row(0));
	assertEquals(3, a_14(sim).getSize());
	sim.setVisible(false);
	// Setting a new system on the registry makes the simulator start over; the clock model's
	// initial state offers a single choice.
	inspector.registry.c().set(parse(CLOCKS));
	settle();
	assertEquals(1, a_14(sim).getSize());
    }

    @Test
    public void stepAppendsTransitionAndState() throws Exception {
	start();
	step(0);
	// After one step, row 1 is the transition and row 2 its target, and the position sits on row
	// 2.
	assertEquals(2, a_19(sim));
	assertEquals(1, ((SymbolicState) a_18(sim).getElementAt(2)).getValues()[0]);
	assertEquals("lamp: dim -> bright", a_14(sim).a(0).toString());
    }

    @Test
    public void movesAlongTrace() throws Exception {
	start();
	step(1);
	step(1);
	// From row 4, prev selects transition row 3; toggle then moves from that odd row to state row
	// 2, while a_16 still matches row 3.
	run(sim.prevAction);
	assertEquals(row(3), a_16(sim).toString());
	run(sim.toggleAction);
	assertEquals(2, a_19(sim));
	assertEquals(row(3), a_16(sim).toString());
	run(sim.firstAction);
	assertEquals(0, a_19(sim));
	run(sim.lastAction);
	assertEquals(4, a_19(sim));
    }

    static void answer(final boolean yes) {
	// Replaces Main.choiceError with a jD that returns the given answer without showing a dialog.
	Main.choiceError = new jD(true) {
	    public boolean a(String message) {
		return yes;
	    }
	};
    }

    @Test
    public void overwriteAsksFirst() throws Exception {
	start();
	step(1);
	step(1);
	run(sim.firstAction);
	answer(false);
	// Stepping from row 0 while later steps exist asks first: a no keeps all 5 rows, a yes cuts
	// the tail so the new step leaves 3 rows.
	step(0);
	assertEquals(5, a_18(sim).getSize());
	answer(true);
	step(0);
	assertEquals(3, a_18(sim).getSize());
	assertEquals("lamp: off -> dim", row(1));
    }

    @Test
    public void engineEvaluatesGuardsAndUpdates() throws Exception {
	Engine engine = new Engine();
	TalvitecSystem s = parse(CLOCKS);
	// The engine is run directly. One step sets n to 1 and resets x, giving x - y <= 0 at
	// zone[1][2] and an unbounded y - x at zone[2][1]. A second step is blocked by the guard, and
	// an unknown variable m in the guard must throw CannotEvaluateException.
	SymbolicState next = ((SymbolicTransition) engine.successors(s, engine.initial(s)).get(0)).getTarget();
	assertEquals(1, next.getValues()[0]);
	assertEquals(0, next.getZone()[1][2]);
	assertEquals(Integer.MAX_VALUE, next.getZone()[2][1]);
	assertTrue(engine.successors(s, next).isEmpty());
	try {
	    s = parse(CLOCKS.replace("n < 1", "m < 1"));
	    engine.successors(s, engine.initial(s));
	    fail();
	} catch (CannotEvaluateException e) {
	}
    }

    @Test
    public void replayStopsAtEnd() throws Exception {
	start();
	step(0);
	step(0);
	run(sim.firstAction);
	run(sim.replayAction);
	// Replay keeps running until a_20 gives null and must stop on row 4, the last of two steps.
	while (a_20(sim) != null) {
	    settle();
	}
	assertEquals(4, a_19(sim));
    }

    @Test
    public void randomSteps() throws Exception {
	start();
	run(sim.randomAction);
	while (a_18(sim).getSize() < 5) {
	    settle();
	}
	// A second trigger while a run is active takes gy's other branch, after which a_20 must be
	// null.
	run(sim.randomAction);
	assertNull(a_20(sim));
    }

    @Test
    public void savedTraceLoadsBack() throws Exception {
	start();
	step(0);
	step(2);
	ByteArrayOutputStream saved = new ByteArrayOutputStream();
	ByteArrayOutputStream again = new ByteArrayOutputStream();
	// Saving, parsing the text back against the same system and saving again must give identical
	// text.
	a_18(sim).a(saved);
	hc loaded = new hc(new Parser(new ByteArrayInputStream(saved.toByteArray())).parseXTRTrace((TalvitecSystem) a_25(sim).get()));
	loaded.a(again);
	assertEquals(saved.toString(), again.toString());
    }

    @Test(expected = ProtocolException.class)
    public void brokenTraceIsRejected() throws Exception {
	// Against the clock model, which has one variable, this line's values field holds two numbers;
	// the parser must throw ProtocolException.
	new Parser(new ByteArrayInputStream(";0;0 7;0 0 0 0 0 0 0 0 0".getBytes())).parseXTRTrace(parse(CLOCKS));
    }

    @Test
    public void zoneWithAndWithoutFullDBM() throws Exception {
	start(parse(CLOCKS));
	TreeModel tree = a_12(sim).getModel();
	// Without full DBM the rows are n, x >= 0 and y >= 0, since every bound against column 0 is
	// MAX_VALUE. Full view adds x - y <= 0 and y - x <= 0 after their clocks' rows, giving 5.
	assertEquals(3, tree.getChildCount(tree.getRoot()));
	run(sim.viewFullDBMAction);
	tree = a_12(sim).getModel();
	assertEquals(5, tree.getChildCount(tree.getRoot()));
	assertEquals("x - y <= 0", tree.getChild(tree.getRoot(), 2).toString());
    }

    @Test
    public void visitedFollowsTraceSelection() throws Exception {
	start();
	// With marking on, a_22(sim).a[0].b reports dim after stepping there, and no longer once the
	// selection is back on row 0.
	inspector.markVisited.doClick();
	Object dim = a_14(sim).a(0).getTarget().getLocations()[0].getLocation();
	step(0);
	assertTrue(a_22(sim).a[0].b(dim));
	run(sim.firstAction);
	assertFalse(a_22(sim).a[0].b(dim));
    }

    JSplitPane mainSplit() {
	return (JSplitPane) ((JSplitPane) sim.getComponent(0)).getRightComponent();
    }

    @Test
    public void scenarioGetsPanelBesideChart() throws Exception {
	start();
	// The lamps model gets a JSplitPane at the bottom of the main split; the clock model gets an
	// fg.
	assertTrue(mainSplit().getBottomComponent() instanceof JSplitPane);
	start(parse(CLOCKS));
	assertTrue(mainSplit().getBottomComponent() instanceof fg);
    }
}
