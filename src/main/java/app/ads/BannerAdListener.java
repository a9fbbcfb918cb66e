package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Passes banner load results on to the callback.
 */
public final class BannerAdListener implements AdListener {
    public final BannerAdLoader.BannerLoadCallback callback;
    public final BannerAdLoader owner;

    public BannerAdListener(BannerAdLoader.BannerLoadCallback callback, BannerAdLoader owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Only these two exception types from the callback are swallowed. Any other exception
        // propagates.
        try {
            BannerAdLoader.BannerLoadCallback cb = callback;
            // Errors always report null to the callback.
            if (cb != null) cb.onBannerLoaded(null);
        } catch (IllegalArgumentException | NullPointerException ignored) {}
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        try {
            BannerAdLoader.BannerLoadCallback cb = callback;
            // The view that finished loading is handed on, even if a newer loadBanner on the same
            // owner has replaced owner.adView since.
            if (cb != null) cb.onBannerLoaded((AdView) ad);
        } catch (IllegalArgumentException | NullPointerException ignored) {}
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
