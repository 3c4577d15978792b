/*
 * Single-value repository: set stores the value, then calls every listener in registration order
 * with REPLACED, even when the value is unchanged. The type given to addListener is ignored.
 */
package on;

import com.talvitec.plugin.Repository;

import java.util.ArrayList;

public class aU implements Repository
{
    private Object a;
    private final ArrayList b = new ArrayList();

    public Object get() {
	return this.a;
    }

    public void set(Object value) {
	this.a = value;
	for (int i = 0; i < this.b.size(); i++) {
	    ((Listener) this.b.get(i)).changed(ChangeType.REPLACED);
	}
    }

    public void addListener(ChangeType type, Listener l) {
	this.b.add(l);
    }
}
