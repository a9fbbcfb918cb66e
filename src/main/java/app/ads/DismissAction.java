/*
 * Adapts an InterstitialCallback to a one-argument Kotlin function. InterstitialAdManager stores a
 * new one on each show and invokes it with a string when the shown ad closes or errors. A null
 * callback leaves invoke only returning Unit.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAction extends Lambda implements Function1 {
    public final InterstitialAdManager.InterstitialCallback callback;

    /**
     * Wraps the callback that runs when the ad closes or fails.
     */
    public DismissAction(InterstitialAdManager.InterstitialCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        InterstitialAdManager.InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onDismissed();
        }
        return Unit.INSTANCE;
    }
}
