// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a mediation request with its reporting parts.
package t6;

public class jj0 {
    public final rm1 t;
    public final lm1 u;
    public final mq1 v;
    public final an1 w;

    public jj0(rm1 t, lm1 u, mq1 v, an1 w) {
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
