/*
 * Holds the static placement ids that the native, interstitial and banner loaders read whenever
 * they build an ad.
 */
package app.ads;

public final class AdUnitIds {
    public NativeAdLoader nativeLoader;
    public InterstitialAdManager interstitialManager;
    public BannerAdLoader bannerLoader;
    public static String nativePlacementId = "";
    public static String interstitialPlacementId = "";
    public static String bannerPlacementId = "";
}
