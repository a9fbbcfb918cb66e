// Stand-in for the measurement SDK's facade (shortened name kept): holds its event dispatcher in p.
package androidx.lifecycle;

public final class o {
    public final Object p;

    public o(Object p) {
        this.p = p;
    }
}
