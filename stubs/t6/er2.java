// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a media source event listener.
package t6;

import java.io.IOException;

public interface er2 {
    void y(int index, vq2 id, ei data);

    void b(int index, vq2 id, oq2 spec, ei data, IOException error, boolean cancelled);

    void c(int index, vq2 id, oq2 spec, ei data);

    void z(int index, vq2 id, oq2 spec, ei data);

    void a(int index, vq2 id, oq2 spec, ei data);
}
