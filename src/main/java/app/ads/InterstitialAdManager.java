package app.ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a preloaded interstitial with a frequency cap. After two shows, further shows are refused
 * until more than 180 seconds have passed since the last one.
 */
public final class InterstitialAdManager {
    public InterstitialAd interstitialAd;
    /**
     * A value of 0 means never shown, and then no cap applies.
     */
    public long lastShownAt = 0L;
    public int shownCount = 0;
    public DismissAction dismissAction;

    /**
     * Pre-loads an interstitial ad in the background.
     */
    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public final void onInterstitialDisplayed(Ad ad) {}

            @Override
            public final void onInterstitialDismissed(Ad ad) {
                // dismissAction is read when the event fires, so it reaches the callback from the
                // latest show call.
                DismissAction action = dismissAction;
                if (action != null) {
                    action.invoke("");
                }
                // The closed ad is not shown again; show() has already loaded its successor.
                ad.destroy();
            }

            @Override
            public final void onError(Ad ad, AdError adError) {
                // Errors of an ad that was shown run the current dismiss action. Before the first
                // show it is null and nothing happens. A failed reload of the ad now loading
                // leaves the action to the shown ad, which is still open.
                DismissAction action = dismissAction;
                if (action != null && ad != interstitialAd) {
                    action.invoke("");
                }
            }

            @Override public final void onAdLoaded(Ad ad) {}
            @Override public final void onAdClicked(Ad ad) {}
            @Override public final void onLoggingImpression(Ad ad) {}
        };

        // Initialization runs on every load, including the reload after each show.
        AudienceNetworkAds.initialize(context);
        InterstitialAd ad = new InterstitialAd(context, AdUnitIds.interstitialPlacementId);
        this.interstitialAd = ad;
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Shows the interstitial ad, triggers [callback] on closure or error, or right away when it cannot be shown.
     */
    public final void show(Activity activity, InterstitialCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        InterstitialAd ad = this.interstitialAd;
        if (ad != null && ad.isAdLoaded()) {
            InterstitialAd currentAd = this.interstitialAd;
            Intrinsics.checkNotNull(currentAd);
            // An invalidated ad calls back at once and loads a fresh one for the next show.
            if (currentAd.isAdInvalidated()) {
                if (callback != null) {
                    callback.onDismissed();
                }
                loadAd(activity);
                return;
            }

            // After two shows, wait more than 180 seconds before showing again
            boolean adFrequencyMet = true;
            if (this.lastShownAt != 0L) {
                // Times are in milliseconds. After shows at 0 s and 30 s, a try at 150 s (120000
                // ms elapsed) is refused. A try at 211 s (181000 ms) resets the count, and the
                // show proceeds.
                long elapsed = new Date().getTime() - this.lastShownAt;
                if (this.shownCount >= 2) {
                    if (elapsed > 180000) {
                        this.shownCount = 0;
                        adFrequencyMet = true;
                    } else {
                        adFrequencyMet = false;
                    }
                }
            }

            // A refused show calls back immediately and starts no new load.
            if (!adFrequencyMet) {
                if (callback != null) {
                    callback.onDismissed();
                }
                return;
            }

            // Set before show() so that a dismissal or error raised by this show reaches this
            // callback.
            this.dismissAction = new DismissAction(callback);
            InterstitialAd adToShow = this.interstitialAd;
            if (adToShow != null) {
                adToShow.show();
            }

            // The show is counted even when adToShow was null.
            this.lastShownAt = new Date().getTime();
            this.shownCount++;

            // Start loading the next ad right away
            loadAd(activity);
        } else {
            // With no loaded ad, the callback runs at once and no load is started.
            if (callback != null) {
                callback.onDismissed();
            }
        }
    }

    /**
     * Callback triggered when the interstitial ad is closed, errors, or cannot be shown.
     */
    public interface InterstitialCallback {
        void onDismissed();
    }
}
