// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the ad component with its shared providers.
package t6;

public class lg0 {
    public final vj2 l;
    public final vj2 m;
    public final oj2 L;

    public lg0(vj2 l, vj2 m, oj2 L) {
        this.l = l;
        this.m = m;
        this.L = L;
    }
}
