/*
 * List of transitions that tells its listener, if one is set, after each add; the index form of
 * add does not notify.
 */
package com.talvitec.model.system;

import java.util.ArrayList;

public class AbstractTrace extends ArrayList<AbstractTransition>
{
    private TraceListener listener;

    public void setTraceListener(TraceListener listener) {
	this.listener = listener;
    }

    public boolean add(AbstractTransition t) {
	super.add(t);
	if (this.listener != null) {
	    this.listener.append(t);
	}
	return true;
    }
}
