package com.talvitec.engine;

/**
 * Malformed input. Parser's message carries the offending line number.
 */
public class ProtocolException extends Exception
{
    public ProtocolException(String message) {
	super(message);
    }
}
