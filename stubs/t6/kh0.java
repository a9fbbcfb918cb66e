// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a component built from its modules.
package t6;

public final class kh0 {
    public final Object[] a;

    public kh0(lg0 base, Object d0, wk1 w, u52 u, k72 k, lr0 target, to0 extra, ql1 primary, tk1 secondary) {
        this.a = new Object[] {base, d0, w, u, k, target, extra, primary, secondary};
    }
}
