/*
 * Holder of one value that notifies listeners registered for a change type.
 */
package com.talvitec.plugin;

public interface Repository
{
    enum ChangeType { REPLACED }

    interface Listener
    {
	void changed(ChangeType type);
    }

    Object get();

    void set(Object value);

    void addListener(ChangeType type, Listener l);
}
