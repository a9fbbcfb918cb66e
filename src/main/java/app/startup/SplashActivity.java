package app.startup;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.n_2;

import com.facebook.ads.AdSettings;
import com.google.firebase.messaging.FirebaseMessaging;

import ea.q_2;
import ea.u_2;

import f.ApiConfig;

import g6.h_2;

import app.network.ApiRequest;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import ja.Unit;

import k7.k_2;
import k7.s_2;
import k7.w_2;
import k7.x_2;

import n0.p1_2;
import n0.r1_2;
import n0.y1_2;

import oa.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import pa.Lambda;

/**
 * Splash screen. It sets up the window, chooses a messaging topic, loads the API host if unknown
 * and then fetches the validation response. Subclasses fill in onInit and onConfigReady.
 */
public class SplashActivity extends g.g_2 {
    public static ReloadCallback reloadCallback = null;
    public SharedPreferences prefs;

    /**
     * Hook that continues startup, with an empty default. It is held statically so the alert's
     * close button and the response handler can reach it.
     */
    public static class ReloadCallback {
        public void reload() {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean debuggable;
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            r1_2.a(window, false);
        } else {
            p1_2.a(window, false);
        }
        Window controllerWindow = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        y1_2.e_2 controller;
        // The controller variant depends on API level: 30 and up, 26 to 29, 23 to 25, and below
        // 23.
        if (sdkInt >= 30) {
            controller = new y1_2.d_2(controllerWindow);
        } else if (sdkInt >= 26) {
            controller = new y1_2.c_2(controllerWindow, decorView);
        } else if (sdkInt >= 23) {
            controller = new y1_2.b_2(controllerWindow, decorView);
        } else {
            controller = new y1_2.a_2(controllerWindow, decorView);
        }
        controller.a();
        controller.e();
        // The window is set up before super.onCreate, and onInit runs right after it, before any
        // topic or network work.
        super.onCreate(bundle);
        onInit();
        // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((getApplicationInfo().flags & 2) != 0) {
            debuggable = true;
        } else {
            debuggable = false;
        }
        // Debuggable builds use the "_debug" topic, release builds the plain package topic
        FirebaseMessaging messaging;
        String topic;
        if (debuggable) {
            FirebaseMessaging current = n_2.c();
            String packageName = getPackageName();
            x_2 topicsTask = current.j;
            // The other build type's topic is left before subscribing, so a device ends up on only
            // one. For package a.b, debug uses a.b_debug and release uses a.b.
            q_2 unsubscribe = new q_2(packageName);
            w_2 executor = k_2.a;
            x_2 result = new x_2<>();
            topicsTask.b.a(new s_2<>(executor, unsubscribe, result));
            topicsTask.s();
            messaging = n_2.c();
            topic = getPackageName() + "_debug";
        } else {
            FirebaseMessaging current = n_2.c();
            String debugTopic = getPackageName() + "_debug";
            x_2 topicsTask = current.j;
            q_2 unsubscribe = new q_2(debugTopic);
            w_2 executor = k_2.a;
            x_2 result = new x_2<>();
            topicsTask.b.a(new s_2<>(executor, unsubscribe, result));
            topicsTask.s();
            messaging = n_2.c();
            topic = getPackageName();
        }
        x_2 topicsTask = messaging.j;
        u_2 subscribe = new u_2(topic);
        w_2 executor = k_2.a;
        x_2 result = new x_2<>();
        topicsTask.b.a(new s_2<>(executor, subscribe, result));
        topicsTask.s();
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        try {
            // Any of the caught exceptions is only printed, and startup carries on.
            g7.a_2.a(getApplicationContext());
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            // Neither the context nor the engine is kept.
            instance.init(null, null, null);
            instance.createSSLEngine();
        } catch (h_2 | g6.g_2 | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // Requests are sent only on a fresh start; a recreation with saved state sends none.
        if (bundle == null) {
            boolean hostMissing;
            // An empty host means no config is loaded yet, so it is fetched first and HostHandler
            // then calls fetchValidation.
            if (ApiConfig.host.length() != 0) {
                hostMissing = false;
            } else {
                hostMissing = true;
            }
            if (hostMissing) {
                ApiRequest apiRequest = new ApiRequest(this);
                apiRequest.setUrl("https://config.example/configs.json");
                apiRequest.execute(new HostHandler());
            } else {
                fetchValidation();
            }
        }
        // Replaced on each onCreate. The anonymous class holds this activity, so reload reaches
        // the latest instance.
        reloadCallback = new ReloadCallback() {
            public void reload() {
                onConfigReady();
            }
        };
    }

    public final void fetchValidation() {
        // prefs is set only here, so it stays null until the first validation request.
        // SplashResponseHandler reads it.
        this.prefs = getSharedPreferences(getPackageName(), 0);
        SplashResponseHandler responseHandler = new SplashResponseHandler(this);
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.setUrl(ApiConfig.host + "/api/v2/check/validate");
        apiRequest.timeout = 3000;
        apiRequest.execute(new ResponseCallback(responseHandler));
    }

    /**
     * Called through reloadCallback once startup may continue; empty here for subclasses.
     */
    public void onConfigReady() {
    }

    /**
     * Called right after super.onCreate; empty here for subclasses.
     */
    public void onInit() {
    }

    // Stores the API host from the remote config and then starts the validation request
    private final class HostHandler extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object message, Object code) {
            String body = (String) message;
            int statusCode = ((Number) code).intValue();
            // A non-200 status leaves the host unchanged and starts nothing. A body without "host"
            // throws JSONException out of invoke.
            if (statusCode == 200) {
                String host;
                try {
                    host = new JSONObject(body).getString("host");
                } catch (JSONException e) {
                    throw rethrow(e);
                }
                ApiConfig.host = host;
                // An empty host is still stored but starts no validation request.
                if (host.length() > 0) {
                    fetchValidation();
                }
            }
            return Unit.a;
        }

        // Rethrows the checked exception unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets the checked exception escape undeclared. The
            // RuntimeException return type allows callers to write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
