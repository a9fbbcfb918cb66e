// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): wraps a signal source.
package t6;

public final class in0 {
    public final rd0 a;

    public in0(rd0 a) {
        this.a = a;
    }
}
