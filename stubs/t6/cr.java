// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a module of clock providers.
package t6;

public final class cr {
    public static final vj2 q = () -> System.currentTimeMillis();
}
