/*
 * Drives the countdown on the alert screen. Each run lowers the activity's shared countdown field
 * by one and, while it stays above zero, asks the activity to schedule the next tick. At zero or
 * below it clears the pending handler work and shows the close button, wired to finish the alert.
 */
package app.startup;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import com.quadelio.mylibrary.mycomponent.ui.AlertActivity;

public final class AlertCountdown implements Runnable {
    public final AlertActivity activity;

    public AlertCountdown(AlertActivity alertActivity) {
        this.activity = alertActivity;
    }

    @Override
    public final void run() {
        AlertActivity activity = this.activity;
        // A countdown of 2 becomes 1 and schedules another tick, while 1 becomes 0 and takes the
        // finishing path below.
        int remaining = activity.countdown - 1;
        activity.countdown = remaining;
        if (remaining > 0) {
            activity.scheduleNextTick();
            return;
        }
        // Countdown finished: stop ticking and let the user close the alert
        Handler handler = activity.handler;
        if (handler != null) {
            // Passing null removes every queued callback and message on this handler, so no
            // further tick runs once the alert can be closed.
            handler.removeCallbacksAndMessages(null);
        }
        activity.getBinding().closeButton.setVisibility(View.VISIBLE);
        activity.getBinding().closeText.setText("Close");
        activity.getBinding().closeText.setTypeface(null, Typeface.BOLD_ITALIC);
        activity.getBinding().progressView.setVisibility(View.GONE);
        // Kind 0 makes the listener finish this alert and then run the splash screen's reload
        // callback.
        activity.getBinding().closeButton.setOnClickListener(new ButtonActions(0, activity));
    }
}
