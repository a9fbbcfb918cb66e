// Stand-in for the Audience Network ad SDK (com.facebook.ads), which needs its ad servers: nothing
// is fetched; loads report success on the main thread with an empty ad.
package com.facebook.ads;

/**
 * Declares only destroy, with an empty default body, whereas the SDK's Ad also declares loadAd and
 * getPlacementId and leaves destroy abstract.
 */
public interface Ad {
    // The stand-in's ads hold nothing that needs releasing.
    default void destroy() {
    }
}
