// Stand-in for the verification server, which is not part of this project. It evaluates integer guards and
// updates with JEXL and resets clocks; clock guards, invariants and synchronisation are not evaluated.
package com.talvitec.engine;

import com.talvitec.model.core2.Edge;
import com.talvitec.model.core2.Location;
import com.talvitec.model.system.Process;
import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.SystemLocation;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlScript;
import org.apache.commons.jexl3.MapContext;

public class Engine
{
    private static final Object CLOCK = new Object();
    private final JexlEngine jexl = new JexlBuilder().strict(true).create();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
	public Thread newThread(Runnable r) {
	    Thread t = new Thread(r, "engine");
	    t.setDaemon(true);
	    return t;
	}
    });

    public void submit(Runnable task) {
	this.executor.execute(task);
    }

    // With no names, only parses.
    private Object run(String text, Map names) throws CannotEvaluateException {
	try {
	    JexlScript script = this.jexl.createScript(text.replace(',', ';'));
	    return names == null ? null : script.execute(new MapContext(names));
	} catch (RuntimeException e) {
	    throw new CannotEvaluateException(e.getMessage());
	}
    }

    private static Map names(TalvitecSystem s, Process p, int[] values) {
	Map names = new HashMap();
	for (int i = 0; i < s.getNoOfClocks(); i++) {
	    names.put(s.getClockName(i), CLOCK);
	}
	for (int i = 0; i < values.length; i++) {
	    names.put(s.getVariableName(i), Integer.valueOf(values[i]));
	}
	for (Object name : p.getTranslator().keySet()) {
	    names.put(name, Integer.valueOf((String) p.getTranslator().get(name)));
	}
	return names;
    }

    private static int[][] delay(int[][] zone) {
	for (int i = 1; i < zone.length; i++) {
	    zone[i][0] = Integer.MAX_VALUE;
	}
	return zone;
    }

    public SymbolicState initial(TalvitecSystem s) throws CannotEvaluateException {
	SystemLocation[] locations = new SystemLocation[s.getNoOfProcesses()];
	for (int i = 0; i < locations.length; i++) {
	    Process p = s.getProcess(i);
	    for (Object edge : p.getTemplate().getEdges()) {
		this.run(((Edge) edge).getGuard(), null);
		this.run(((Edge) edge).getUpdate(), null);
	    }
	    locations[i] = new SystemLocation(p, (Location) p.getTemplate().getLocations().get(0));
	}
	int[] values = new int[s.getNoOfVariables()];
	for (int i = 0; i < values.length; i++) {
	    values[i] = s.getInitialValue(i);
	}
	return new SymbolicState(locations, values, delay(new int[s.getNoOfClocks() + 1][s.getNoOfClocks() + 1]));
    }

    public ArrayList successors(TalvitecSystem s, SymbolicState state) throws CannotEvaluateException {
	ArrayList list = new ArrayList();
	for (int i = 0; i < s.getNoOfProcesses(); i++) {
	    Process p = s.getProcess(i);
	    for (Object e : p.getTemplate().getEdges()) {
		Edge edge = (Edge) e;
		if (edge.getSource() != state.getLocations()[i].getLocation()) {
		    continue;
		}
		Object guard = this.run(edge.getGuard(), names(s, p, state.getValues()));
		if (guard != null && !this.jexl.getArithmetic().toBoolean(guard)) {
		    continue;
		}
		Map names = names(s, p, state.getValues());
		this.run(edge.getUpdate(), names);
		int[] values = new int[state.getValues().length];
		for (int v = 0; v < values.length; v++) {
		    values[v] = this.jexl.getArithmetic().toInteger(names.get(s.getVariableName(v)));
		}
		int[][] zone = new int[state.getZone().length][];
		for (int j = 0; j < zone.length; j++) {
		    zone[j] = state.getZone()[j].clone();
		}
		for (int c = 1; c < zone.length; c++) {
		    if (names.get(s.getClockName(c - 1)) != CLOCK) {
			for (int j = 0; j < zone.length; j++) {
			    zone[c][j] = zone[0][j];
			    zone[j][c] = zone[j][0];
			}
		    }
		}
		SystemLocation[] locations = state.getLocations().clone();
		locations[i] = new SystemLocation(p, edge.getTarget());
		// Each choice has its own source, as in a reply from the server.
		list.add(new SymbolicTransition(new SymbolicState(state.getLocations(), state.getValues(), state.getZone()),
				new SystemEdgeSelect[] { new SystemEdgeSelect(p, edge) },
				new SymbolicState(locations, values, delay(zone))));
	    }
	}
	return list;
    }
}
