// Stand-in for an internal class of Play services (shortened name kept): wraps an object for a remote call.
package r6;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
