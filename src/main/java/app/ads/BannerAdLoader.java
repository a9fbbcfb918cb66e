package app.ads;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader {
    public AdView adView;

    /**
     * Loads a banner ad for the activity and reports it to the callback.
     */
    public final void loadBanner(Activity activity, BannerLoadCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AdSize adSize = AdSize.BANNER_HEIGHT_50;
        Intrinsics.checkNotNullExpressionValue(adSize, "BANNER_HEIGHT_50");
        // The placement id is read from AdUnitIds.bannerPlacementId, which stays empty until
        // assigned.
        AdView adView = new AdView(activity, AdUnitIds.bannerPlacementId, adSize);
        // Stored before loading; a later call replaces it. The listener hands back the view that
        // loaded.
        this.adView = adView;

        BannerAdListener listener = new BannerAdListener(callback, this);
        AdView.AdViewLoadConfigBuilder builder = adView.buildLoadAdConfig();
        AdView.AdViewLoadConfigBuilder listenerBuilder;
        AdView.AdViewLoadConfig config;
        // If any builder step returns null, loadAd gets a null config and this listener is not
        // registered.
        if (builder != null && (listenerBuilder = builder.withAdListener(listener)) != null) {
            config = listenerBuilder.build();
        } else {
            config = null;
        }
        adView.loadAd(config);
    }

    /**
     * Listener for the [loadBanner] async callback.
     */
    public interface BannerLoadCallback {
        /**
         * Called when the banner ad request finishes. Provides the AdView, or null on error.
         */
        void onBannerLoaded(AdView adView);
    }
}
