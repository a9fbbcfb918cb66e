// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a composite media source: maps a child period id to its own (null when it cannot).
package t6;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class kq2 {
    public final dr2 c = new dr2(new CopyOnWriteArrayList<>(), 0, null);
    public final so2 d = new so2(new CopyOnWriteArrayList<>(), 0, null);

    public abstract vq2 p(Object id, vq2 childId);
}
