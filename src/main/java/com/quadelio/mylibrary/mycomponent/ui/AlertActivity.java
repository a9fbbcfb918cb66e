/*
 * Builds the view holder, shows the alert message and starts the countdown. Each call to
 * scheduleNextTick posts a new AlertCountdown on the main-looper handler, one second later.
 */
package com.quadelio.mylibrary.mycomponent.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midebex.wallpaper_mutelu.R;

import app.model.SplashAlert;
import app.startup.AlertCountdown;

/**
 * Shows the SplashAlert passed as the "data" extra. The close button appears once the countdown
 * has run down (AlertCountdown); closing continues start-up.
 */
public class AlertActivity extends AppCompatActivity {
    /**
     * countdown starts at this value. At one tick a second, 5 means about five seconds pass before
     * the close button appears.
     */
    public static final int COUNTDOWN_SECONDS = 5;
    public int countdown = COUNTDOWN_SECONDS;
    public Handler handler;
    private Binding binding;

    public static final class Binding {
        public final View closeButton;
        public final TextView closeText;
        public final View progressView;

        public Binding(View closeButton, TextView closeText, View progressView) {
            this.closeButton = closeButton;
            this.closeText = closeText;
            this.progressView = progressView;
        }
    }

    /**
     * Returns null until onCreate has built the binding.
     */
    public final Binding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_wallpaper_activity_alert);
        binding = new Binding(findViewById(R.id.close_button), findViewById(R.id.close_text), findViewById(R.id.progress_view));
        // A null alert shows an empty message instead of failing.
        SplashAlert alert = SplashAlert.Companion.fromJson(getIntent().getStringExtra("data"));
        ((TextView) findViewById(R.id.alert_message)).setText(alert != null ? alert.message : "");
        // The handler is created before the first scheduleNextTick, which would throw
        // NullPointerException if the handler were null.
        handler = new Handler(Looper.getMainLooper());
        scheduleNextTick();
    }

    // One tick a second until the countdown reaches 0
    public final void scheduleNextTick() {
        handler.postDelayed(new AlertCountdown(this), 1000);
    }
}
