/*
 * Tabbed pane holding the symbolic simulator tab and the view menu actions acting on it. The
 * system under inspection lives in registry.c(); each set there fires the listener that resets and
 * rebuilds the simulator. Most actions forward straight to the simulator, while process visibility
 * builds a list of process names from the current system and applies the edited flags only when
 * jC.a returns true.
 */
package com.talvitec.gui;

import com.talvitec.engine.Engine;
import com.talvitec.gui.simulator.symbolic.SymbolicSimulator;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.plugin.Repository;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import on.aT;
import on.eU;
import on.jC;

public class SystemInspector extends JTabbedPane
{
    /**
     * Two repositories; c() holds the current system that Main sets and the process-visibility
     * action reads.
     */
    public final aT registry = new aT();
    public final Engine engine = new Engine();
    // Stands for the verifier, which is not in this project.
    public final JPanel verifier = new JPanel();
    public final AbstractAction viewVariablesAction;
    public final AbstractAction viewFullDBMAction;
    public final AbstractAction viewProcessesAction;
    public final JCheckBoxMenuItem markVisited;
    public final JMenu viewMenu = new JMenu(eU.locale.getString("s_view"));

    public SystemInspector() {
	// Created first because every action and listener below closes over it.
	final SymbolicSimulator simulator = new SymbolicSimulator(this);
	this.viewVariablesAction = new AbstractAction(eU.locale.getString("s_visibleVariables")) {
	    public void actionPerformed(ActionEvent e) {
		simulator.g();
	    }
	};
	this.viewFullDBMAction = simulator.viewFullDBMAction;
	this.viewProcessesAction = new AbstractAction(eU.locale.getString("s_visibleProcesses")) {
	    public void actionPerformed(ActionEvent e) {
		// The system is read when the action runs, so it reflects the latest one set.
		TalvitecSystem s = (TalvitecSystem) registry.c().get();
		String[] names = new String[s.getNoOfProcesses()];
		for (int i = 0; i < names.length; i++) {
		    names[i] = s.getProcess(i).getName();
		}
		// Visibility flags in process order; the dialog may edit this array, and it is applied
		// back only on a true result.
		boolean[] visible = simulator.a_6();
		if (jC.a((Frame) getTopLevelAncestor(), (String) this.getValue(NAME), names, visible)) {
		    simulator.a(visible);
		}
	    }
	};
	this.markVisited = new JCheckBoxMenuItem(simulator.markVisitedAction);
	this.viewMenu.add(this.viewVariablesAction);
	this.viewMenu.add(new JCheckBoxMenuItem(this.viewFullDBMAction));
	this.viewMenu.add(this.viewProcessesAction);
	this.viewMenu.add(this.markVisited);
	this.viewMenu.add(simulator.coverageAction);
	this.addTab(simulator.a_4(), simulator.a_5(), simulator, simulator.b_2());
	// On each replacement h() runs before d(), so the old panels are discarded before the tab is
	// rebuilt.
	this.registry.c().addListener(Repository.ChangeType.REPLACED, new Repository.Listener() {
	    public void changed(Repository.ChangeType type) {
		simulator.h();
		simulator.d();
	    }
	});
	// The first d() call happens before any system has been set.
	simulator.d();
    }
}
