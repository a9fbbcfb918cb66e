/*
 * Decides from the validation response whether the splash shows an alert or moves on. The body's
 * data object is parsed into a SplashAlert. A blocking alert opens the alert activity and closes
 * the splash. A non-blocking one opens it only for a new version or after the stored expiry, and
 * then records a new expiry in shared preferences. Every other case runs the static reload
 * callback so the splash continues, including a null response, malformed JSON, a null alert or an
 * empty message.
 */
package app.startup;

import android.content.Intent;
import android.content.SharedPreferences;

import com.quadelio.mylibrary.mycomponent.ui.AlertActivity;

import java.util.Calendar;

import app.model.SplashAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashResponseHandler extends Lambda implements Function1 {
    public final SplashActivity splash;

    public SplashResponseHandler(SplashActivity splashActivity) {
        super(1);
        this.splash = splashActivity;
    }

    @Override
    public final Object invoke(Object rawResponse) {
        SplashActivity.ReloadCallback reloadCallback;
        String response = (String) rawResponse;
        if (response != null) {
            try {
                // A missing data object throws JSONException, which is caught below and leads to
                // the reload callback.
                String data = new JSONObject(response).getJSONObject("data").toString();
                SplashAlert alert = SplashAlert.Companion.fromJson(data);
                if (alert != null && alert.message.length() != 0) {
                    if (alert.blocking) {
                        // A blocking alert replaces the splash screen
                        Intent intent = new Intent(this.splash, AlertActivity.class);
                        // The alert is passed to AlertActivity as its string form under the key
                        // data.
                        intent.putExtra("data", alert.toString());
                        this.splash.startActivity(intent);
                        // No path that shows an alert calls the reload callback here; the alert's
                        // close button does that later.
                        this.splash.finish();
                    } else {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        SharedPreferences sharedPreferences = this.splash.prefs;
                        // The stored state defaults to an empty object, which leaves the expiry at
                        // 0, so the first non-blocking alert is shown.
                        String storedJson = sharedPreferences != null ? sharedPreferences.getString("my_splash_screen_alert", "{}") : null;
                        Intrinsics.checkNotNull(storedJson);
                        JSONObject stored = new JSONObject(storedJson);
                        long expiredAt = 0;
                        try {
                            // A missing key leaves the default in place: an expiry of 0 or an
                            // empty version.
                            expiredAt = stored.getLong("expired");
                        } catch (JSONException e) {
                        }
                        String storedVersion = "";
                        try {
                            storedVersion = stored.getString("version");
                        } catch (JSONException e) {
                        }
                        // Show the alert again for a new version or once the stored interval has passed
                        if (storedVersion.compareTo(alert.version) != 0 || expiredAt <= 0 || timeInMillis >= expiredAt) {
                            // The new expiry is the current time plus the interval converted from
                            // seconds to milliseconds.
                            stored.put("expired", alert.intervalSeconds * 1000 + timeInMillis);
                            stored.put("version", alert.version);
                            SharedPreferences sharedPreferences2 = this.splash.prefs;
                            Intrinsics.checkNotNull(sharedPreferences2);
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            editor.putString("my_splash_screen_alert", stored.toString());
                            // apply writes asynchronously, and the alert activity starts without
                            // waiting for it.
                            editor.apply();
                            Intent intent = new Intent(this.splash, AlertActivity.class);
                            intent.putExtra("data", alert.toString());
                            this.splash.startActivity(intent);
                        } else {
                            reloadCallback = SplashActivity.reloadCallback;
                            if (reloadCallback != null) {
                                reloadCallback.reload();
                            }
                        }
                    }
                } else {
                    reloadCallback = SplashActivity.reloadCallback;
                    if (reloadCallback != null) {
                        reloadCallback.reload();
                    }
                }
            } catch (JSONException e) {
                // A JSON error anywhere in parsing or in put lands here and is treated like having
                // no alert.
                reloadCallback = SplashActivity.reloadCallback;
                if (reloadCallback != null) {
                    reloadCallback.reload();
                }
            }
        } else {
            reloadCallback = SplashActivity.reloadCallback;
            if (reloadCallback != null) {
                reloadCallback.reload();
            }
        }
        // Returns Unit because the handler is called as a one-argument Kotlin function.
        return Unit.INSTANCE;
    }
}
