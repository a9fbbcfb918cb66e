// Stand-in for an internal class of the Play core SDK (shortened name kept): a component built from its parts.
package v8;

import a9.y_2;

public final class i0_2 {
    public final s0_2 a;
    public final y_2 b;
    public final g0_2 c;
    public final o1_2 d;
    public final d1_2 e;
    public final f1_2 f;
    public final i1_2 g;
    public final u0_2 h;

    public i0_2(s0_2 a, y_2 b, g0_2 c, o1_2 d, d1_2 e, f1_2 f, i1_2 g, u0_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
