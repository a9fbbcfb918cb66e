/*
 * One step of ConfirmEmailFragment's countdown, run one second after each tick. It ticks again
 * while seconds remain and otherwise ends the chain by showing the resend link.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownRunnable implements Runnable {

    public final ConfirmEmailFragment fragment;

    public CountdownRunnable(ConfirmEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        ConfirmEmailFragment confirmEmailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(confirmEmailFragment, "this$0");
        if (confirmEmailFragment.secondsLeft > 0) {
            confirmEmailFragment.tick();
        } else {
            confirmEmailFragment.setResendVisible(true);
        }
    }
}
