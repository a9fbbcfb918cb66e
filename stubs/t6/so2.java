// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a DRM session event dispatcher.
package t6;

import java.util.concurrent.CopyOnWriteArrayList;

public final class so2 {
    public final int a;
    public final vq2 b;
    public final CopyOnWriteArrayList<Object> c;

    public so2(CopyOnWriteArrayList<Object> c, int a, vq2 b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
