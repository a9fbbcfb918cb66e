// Stand-in for the Audience Network ad SDK (com.facebook.ads), which needs its ad servers: nothing
// is fetched; loads report success on the main thread with an empty ad.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Empty here, whereas the SDK starts its own setup.
     */
    public static void initialize(Context context) {
    }
}
