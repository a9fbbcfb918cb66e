package app.ads;

import oa.Function1;
import pa.Intrinsics;
import pa.Lambda;
import ja.Unit;

/**
 * Runs the wrapped callback each time it is invoked. A null callback makes this a no-op.
 */
public final class DismissAction extends Lambda implements Function1 {
    public final InterstitialAdManager.InterstitialCallback callback;

    /**
     * Wraps the callback that runs when the ad closes or fails.
     */
    public DismissAction(InterstitialAdManager.InterstitialCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object str) {
        // The argument must be a String, or the cast throws ClassCastException.
        Intrinsics.e((String) str, "it");
        InterstitialAdManager.InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onDismissed();
        }
        return Unit.INSTANCE;
    }
}
