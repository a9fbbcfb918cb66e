package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdLoader {
    /**
     * Loads a native ad for the activity and reports it to the callback.
     */
    public static void loadNative(Activity activity, NativeLoadCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Ref.ObjectRef<NativeAd> holder = new Ref.ObjectRef<>();
        NativeAd ad = new NativeAd(activity, AdUnitIds.nativePlacementId);
        holder.element = ad;

        NativeAdListener listener = new NativeAdListener() {
            @Override
            public final void onError(Ad ad, AdError adError) {
                // Errors report null. Only IllegalArgumentException and NullPointerException from
                // the callback are swallowed, and anything else propagates.
                try {
                    if (callback != null) callback.onNativeLoaded(null);
                } catch (IllegalArgumentException | NullPointerException ignored) {}
            }

            @Override
            public final void onAdLoaded(Ad ad) {
                try {
                    // The ad created for this call is passed on once it has loaded.
                    if (callback != null) callback.onNativeLoaded(holder.element);
                } catch (IllegalArgumentException | NullPointerException ignored) {}
            }

            // Clicks, impressions and media downloads are not reported.
            @Override public final void onAdClicked(Ad ad) {}
            @Override public final void onLoggingImpression(Ad ad) {}
            @Override public final void onMediaDownloaded(Ad ad) {}
        };

        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Listener for the [loadNative] async callback.
     */
    public interface NativeLoadCallback {
        /**
         * Called when the NativeAd request finishes. Provides the NativeAd object or null if the call failed.
         */
        void onNativeLoaded(NativeAd nativeAd);
    }
}
