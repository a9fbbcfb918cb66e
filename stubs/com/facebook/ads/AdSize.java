// Stand-in for the Audience Network ad SDK (com.facebook.ads), which needs its ad servers: nothing
// is fetched; loads report success on the main thread with an empty ad.
package com.facebook.ads;

public final class AdSize {
    /**
     * Holds no size here; the SDK's has a height of 50.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
