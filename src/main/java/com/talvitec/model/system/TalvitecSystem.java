/*
 * Mutable system model whose public lists Parser appends to directly. variables and initialValues
 * are parallel: position i in each describes the same integer variable. Process i sits at list
 * position i, and the clock count sizes the zone matrices of trace states.
 */
package com.talvitec.model.system;

import java.util.ArrayList;

import on.jK;

public class TalvitecSystem
{
    public final ArrayList processes = new ArrayList();
    public final ArrayList variables = new ArrayList();
    public final ArrayList initialValues = new ArrayList();
    public final ArrayList clocks = new ArrayList();
    public jK lscSystem;

    public int getNoOfProcesses() {
	return this.processes.size();
    }

    public Process getProcess(int i) {
	return (Process) this.processes.get(i);
    }

    public int getNoOfVariables() {
	return this.variables.size();
    }

    public String getVariableName(int i) {
	return (String) this.variables.get(i);
    }

    public int getInitialValue(int i) {
	return ((Integer) this.initialValues.get(i)).intValue();
    }

    public int getNoOfClocks() {
	return this.clocks.size();
    }

    public String getClockName(int i) {
	return (String) this.clocks.get(i);
    }

    public jK getLscSystem() {
	return this.lscSystem;
    }
}
