// Stand-in for an internal class of Play services (shortened name kept): argument checks.
package j6;

public final class n_2 {
    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
