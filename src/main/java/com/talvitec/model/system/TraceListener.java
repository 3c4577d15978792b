/*
 * Callback that AbstractTrace invokes after each transition is appended.
 */
package com.talvitec.model.system;

public interface TraceListener
{
    void append(AbstractTransition t);
}
