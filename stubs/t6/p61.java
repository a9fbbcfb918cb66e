// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the offline ping store.
package t6;

import android.content.Context;

public class p61 {
    public static int r = 0;

    public final Context p;

    public p61(Context p) {
        this.p = p;
    }
}
