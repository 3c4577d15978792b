/*
 * Symbolic trace type; adds nothing to AbstractTrace beyond the type itself.
 */
package com.talvitec.model.system.symbolic;

import com.talvitec.model.system.AbstractTrace;

public class SymbolicTrace extends AbstractTrace
{
}
