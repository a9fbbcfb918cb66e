// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): builder checks.
package f7;

public final class c0_2 {
    public static void o(Class<?> type, Object instance) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
