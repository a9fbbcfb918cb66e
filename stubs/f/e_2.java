// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a module of executor providers.
package f;

import java.util.concurrent.Executors;

import t6.vj2;

public final class e_2 {
    public static final vj2 T = () -> Executors.newSingleThreadExecutor();
}
