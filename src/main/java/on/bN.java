/*
 * Counter per key in which missing keys read as zero; b reports a positive count, so matching
 * cover and uncover calls cancel out.
 */
package on;

import java.util.HashMap;

public class bN
{
    private final HashMap a = new HashMap();

    public void a_11() {
	this.a.clear();
    }

    public void a(Object key, int delta) {
	this.a.put(key, Integer.valueOf(this.a(key) + delta));
    }

    private int a(Object key) {
	Integer n = (Integer) this.a.get(key);
	return n == null ? 0 : n.intValue();
    }

    public boolean b(Object key) {
	return this.a(key) > 0;
    }
}
