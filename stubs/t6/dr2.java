// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a media source event dispatcher: sends each event to every listener with its window index and period id.
package t6;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class dr2 {
    public final int a;
    public final vq2 b;
    public final CopyOnWriteArrayList<er2> c;

    public dr2(CopyOnWriteArrayList<er2> c, int a, vq2 b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    public final void a(ei data) {
        for (er2 listener : this.c) listener.y(this.a, this.b, data);
    }

    public final void b(oq2 spec, ei data) {
        for (er2 listener : this.c) listener.c(this.a, this.b, spec, data);
    }

    public final void c(oq2 spec, ei data) {
        for (er2 listener : this.c) listener.z(this.a, this.b, spec, data);
    }

    public final void d(oq2 spec, ei data, IOException error, boolean cancelled) {
        for (er2 listener : this.c) listener.b(this.a, this.b, spec, data, error, cancelled);
    }

    public final void e(oq2 spec, ei data) {
        for (er2 listener : this.c) listener.a(this.a, this.b, spec, data);
    }
}
