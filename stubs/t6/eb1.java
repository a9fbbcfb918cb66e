// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): small utilities.
package t6;

import java.util.Objects;

public final class eb1 {
    public static boolean e(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
