/*
 * Checked exception whose message eU shows after a localized cannot-evaluate prefix.
 */
package com.talvitec.engine;

public class CannotEvaluateException extends Exception
{
    public CannotEvaluateException(String message) {
	super(message);
    }
}
