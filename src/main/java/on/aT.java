/*
 * Holds two independent repositories, created once and returned by c() and d().
 */
package on;

public class aT
{
    private final aU a = new aU();
    private final aU b = new aU();

    public aU c() {
	return this.a;
    }

    public aU d() {
	return this.b;
    }
}
