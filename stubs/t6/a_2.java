// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a set of flags.
package t6;

import android.util.SparseBooleanArray;

public final class a_2 {
    public final SparseBooleanArray a;

    public a_2(SparseBooleanArray a) {
        this.a = a;
    }

    // The flag stored at the given index.
    public final int a(int index) {
        return this.a.keyAt(index);
    }
}
