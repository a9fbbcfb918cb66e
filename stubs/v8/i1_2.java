// Stand-in for an internal class of the Play core SDK (shortened name kept): a component built from its parts.
package v8;

import a9.y_2;

public final class i1_2 {
    public final v_2 a;
    public final y_2 b;
    public final x8.c_2 c;

    public i1_2(v_2 a, y_2 b, x8.c_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
