// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the ad log.
package t6;

import android.util.Log;

public final class t90 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
