// Stand-in for an internal class of the Play core SDK (shortened name kept): a component built from its parts.
package v8;

import a9.y_2;

public final class s0_2 {
    public final v_2 a;
    public final k0_2 b;
    public final y_2 c;
    public final y_2 d;

    public s0_2(v_2 a, k0_2 b, y_2 c, y_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
