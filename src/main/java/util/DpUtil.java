/*
 * Uses the system display density. Example: 12 dp at density 2.625 is 31.5, which rounds to 32.
 */
package util;

import android.content.res.Resources;

public final class DpUtil {
    private DpUtil() {
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
