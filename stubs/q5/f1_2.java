// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the ad log.
package q5;

import android.util.Log;

public final class f1_2 {
    public static void k(String message) {
        Log.i("Ads", message);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
