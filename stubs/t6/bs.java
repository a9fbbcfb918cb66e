// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a feature flag with its value.
package t6;

public final class bs {
    // Whether a loaded JS engine updates the tracker and tells the listener.
    public static final bs d = new bs(Boolean.TRUE);

    public Object a;

    public bs(Object a) {
        this.a = a;
    }

    public final Object d() {
        return this.a;
    }
}
