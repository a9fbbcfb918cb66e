// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): signals gathered from a source.
package t6;

public final class ld0 implements ci1 {
    public final Object[] a;

    public ld0(Object r, ci1 delegate, Object e, Object f, rd0 source, in0 wrapped) {
        this.a = new Object[] {r, delegate, e, f, source, wrapped};
    }
}
