/*
 * Reads a line-based text format into a system model and then, given that model, into a symbolic
 * trace. parseSystem builds variables, clocks, templates with their locations and edges, processes
 * and a scenario. parseXTRTrace resolves process, edge and location indices against that system.
 * Both methods share one reader and line counter, so a second call on the same instance continues
 * where the first stopped. Any runtime failure, such as a bad number, an unknown keyword or a
 * missing name, becomes a ProtocolException naming the last line read.
 */
package com.talvitec.engine;

import com.talvitec.model.core2.Edge;
import com.talvitec.model.core2.Location;
import com.talvitec.model.core2.Template;
import com.talvitec.model.lscsystem.LscProcess;
import com.talvitec.model.system.Process;
import com.talvitec.model.system.SystemEdgeSelect;
import com.talvitec.model.system.SystemLocation;
import com.talvitec.model.system.TalvitecSystem;
import com.talvitec.model.system.symbolic.SymbolicState;
import com.talvitec.model.system.symbolic.SymbolicTrace;
import com.talvitec.model.system.symbolic.SymbolicTransition;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import on.jK;

public class Parser
{
    private final BufferedReader reader;
    /**
     * Count of physical lines read so far, including skipped blank and comment lines; used only in
     * error messages.
     */
    private int line;

    public Parser(InputStream in) {
	this.reader = new BufferedReader(new InputStreamReader(in));
    }

    /**
     * Returns the next line that is neither blank nor starts with # after trimming, or null at end
     * of input; the returned text itself is not trimmed.
     */
    private String next() throws IOException {
	for (String text; (text = this.reader.readLine()) != null;) {
	    this.line += 1;
	    if (!text.trim().isEmpty() && !text.trim().startsWith("#")) {
		return text;
	    }
	}
	return null;
    }

    private ProtocolException error() {
	return new ProtocolException("Bad line " + this.line);
    }

    public TalvitecSystem parseSystem() throws IOException, ProtocolException {
	TalvitecSystem s = new TalvitecSystem();
	// Templates by name, so a process line can use any template declared on an earlier line.
	HashMap templates = new HashMap();
	// Locations of the current template by name, replaced at each template line, so edges can only
	// join locations of the latest template; a location or edge line before any template hits null
	// and becomes a protocol error.
	HashMap locations = null;
	Template t = null;
	try {
	    for (String l; (l = this.next()) != null;) {
		// Up to three ';' fields: the words, then the edge guard, then the edge update, with any
		// further ';' kept in the update; e.g. 'edge a b; x > 1; x = 0' gives guard 'x > 1' and
		// update 'x = 0'.
		String[] part = l.split(";", 3);
		String[] w = part[0].trim().split("\\s+");
		// int name value: the value goes to initialValues at the same position as the name in
		// variables.
		if (w[0].equals("int") && w.length == 3) {
		    s.initialValues.add(Integer.valueOf(w[2]));
		    s.variables.add(w[1]);
		} else if (w[0].equals("clock") && w.length == 2) {
		    s.clocks.add(w[1]);
		} else if (w[0].equals("template") && w.length == 2) {
		    templates.put(w[1], t = new Template(w[1]));
		    locations = new HashMap();
		} else if (w[0].equals("location") && w.length == 4) {
		    // location name x y, with integer drawing coordinates.
		    Location location = new Location(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]));
		    t.getLocations().add(location);
		    locations.put(w[1], location);
		} else if (w[0].equals("edge") && w.length == 3) {
		    // requireNonNull turns an unknown location name into an exception, and so into a
		    // bad-line error.
		    t.getEdges().add(new Edge((Location) Objects.requireNonNull(locations.get(w[1])),
				    (Location) Objects.requireNonNull(locations.get(w[2])),
				    part.length > 1 ? part[1].trim() : "", part.length > 2 ? part[2].trim() : ""));
		} else if (w[0].equals("process") || w[0].equals("scenario")) {
		    // Insertion-ordered parameters from the fourth word on, each name=value; parsing and
		    // reformatting normalises the value, e.g. 'n=007' is stored as '7'.
		    Map translator = new LinkedHashMap();
		    for (int i = 3; i < w.length; i++) {
			String[] pair = w[i].split("=");
			translator.put(pair[0], String.valueOf(Integer.parseInt(pair[1])));
		    }
		    Template pt = (Template) Objects.requireNonNull(templates.get(w[2]));
		    if (w[0].equals("process")) {
			// The index is the number of processes already added, so process i sits at list
			// position i.
			s.processes.add(new Process(w[1], pt, translator, s.processes.size()));
		    } else {
			// A later scenario line replaces an earlier one; the scenario process gets index -1
			// and is not in the process list.
			s.lscSystem = new jK(new LscProcess(w[1], pt, translator, -1));
		    }
		} else {
		    // Unknown keyword or wrong word count; caught below and reported as a bad line.
		    throw new IllegalArgumentException();
		}
	    }
	} catch (RuntimeException e) {
	    // Every runtime error becomes a ProtocolException naming the line; the original exception
	    // is not attached.
	    throw this.error();
	}
	return s;
    }

    private static String[] words(String field) {
	// Blank field gives an empty array, since splitting an empty string yields one empty word.
	return field.trim().isEmpty() ? new String[0] : field.trim().split("\\s+");
    }

    /**
     * Parses exactly count whitespace-separated integers and throws for any other count or a
     * non-number.
     */
    private static int[] ints(String field, int count) {
	String[] w = words(field);
	if (w.length != count) {
	    throw new IllegalArgumentException(field);
	}
	int[] values = new int[count];
	for (int i = 0; i < count; i++) {
	    values[i] = Integer.parseInt(w[i]);
	}
	return values;
    }

    public SymbolicTrace parseXTRTrace(TalvitecSystem s) throws IOException, ProtocolException {
	SymbolicTrace trace = new SymbolicTrace();
	SymbolicState source = null;
	int n = s.getNoOfProcesses();
	// The zone matrix side is one more than the number of clocks.
	int c = s.getNoOfClocks() + 1;
	try {
	    for (String l; (l = this.next()) != null;) {
		// Four ';' fields per line: edge selections, location indices, variable values and zone
		// entries.
		String[] field = l.split(";", 4);
		String[] w = words(field[0]);
		SystemEdgeSelect[] edges = new SystemEdgeSelect[w.length];
		for (int i = 0; i < w.length; i++) {
		    // Each selection is process.edge, both being list indices into the system and that
		    // process's template.
		    String[] pe = w[i].split("\\.");
		    Process p = s.getProcess(Integer.parseInt(pe[0]));
		    edges[i] = new SystemEdgeSelect(p, (Edge) p.getTemplate().getEdges().get(Integer.parseInt(pe[1])));
		}
		int[] index = ints(field[1], n);
		SystemLocation[] locations = new SystemLocation[n];
		for (int i = 0; i < n; i++) {
		    Process p = s.getProcess(i);
		    locations[i] = new SystemLocation(p, (Location) p.getTemplate().getLocations().get(index[i]));
		}
		// Zone entries come row by row: with two clocks c is 3, and entry i goes to row i/c,
		// column i%c, so entry 4 lands at [1][1].
		int[] zone = ints(field[3], c * c);
		int[][] matrix = new int[c][c];
		for (int i = 0; i < zone.length; i++) {
		    matrix[i / c][i % c] = zone[i];
		}
		SymbolicState target = new SymbolicState(locations, ints(field[2], s.getNoOfVariables()), matrix);
		// The first transition has a null source; each later one starts at the previous line's
		// target state.
		trace.add(new SymbolicTransition(source, edges, target));
		source = target;
	    }
	} catch (RuntimeException e) {
	    throw this.error();
	}
	// Input with no trace lines is rejected as well.
	if (trace.isEmpty()) {
	    throw this.error();
	}
	return trace;
    }
}
