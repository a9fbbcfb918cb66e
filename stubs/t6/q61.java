// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an offline ping row.
package t6;

public final class q61 {
    public final long a;
    public final String b;
    public final String c;
    public final int d;

    public q61(long a, String b, String c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
