// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): ad utilities. No ad service runs here: there is no offline ping sender and no ping is sent.
package q5;

import android.content.Context;

public class q1 {
    public static g1_2 i = new g1_2();

    public static n0_2 F(Context context) {
        return null;
    }

    public static void g(Context context, String version, String url) {
    }
}
