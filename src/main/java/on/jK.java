/*
 * Wraps a single Process in a public final field.
 */
package on;

import com.talvitec.model.system.Process;

public class jK
{
    public final Process a;

    public jK(Process a) {
	this.a = a;
    }
}
