/*
 * Prepares the app at launch and decides when the splash may continue. onCreate hides the system
 * bars, calls the onInit hook, subscribes to the push topic for the build type and sets up TLS
 * 1.2. On a fresh start it also sends the validation request, first fetching the API host from the
 * remote config if none is known. A static reload callback, set at the end of onCreate, calls
 * onConfigReady and is run by the response handler and by the alert's close button. onInit and
 * onConfigReady are empty here and can be overridden.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.facebook.ads.AdSettings;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.messaging.FirebaseMessaging;

import f.ApiConfig;

import app.network.ApiRequest;

import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;

public class SplashActivity extends AppCompatActivity {
    /**
     * The anonymous callback assigned in onCreate holds its enclosing instance, so this refers to
     * the most recently created splash activity, and it stays null until onCreate runs.
     */
    public static ReloadCallback reloadCallback = null;
    /**
     * Set only by fetchValidation, before the request that SplashResponseHandler answers.
     */
    public SharedPreferences prefs;

    public static class ReloadCallback {
        public void reload() {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean debuggable;
        // Lets content draw behind the system bars, which the controller then hides; a swipe shows
        // them only temporarily.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The controller picks its variant by API level: 30 and up, 26 to 29, 23 to 25, and below
        // 23.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        super.onCreate(bundle);
        onInit();
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debuggable = true;
        } else {
            debuggable = false;
        }
        // Debuggable builds use the "_debug" topic, release builds the plain package topic
        FirebaseMessaging messaging;
        String topic;
        if (debuggable) {
            // Leaving the other build type's topic first means the device stays subscribed to only
            // one of the two topics.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(getPackageName());
            messaging = FirebaseMessaging.getInstance();
            topic = getPackageName() + "_debug";
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(getPackageName() + "_debug");
            messaging = FirebaseMessaging.getInstance();
            topic = getPackageName();
        }
        messaging.subscribeToTopic(topic);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        try {
            // Updates the security provider through Google Play services if needed, then builds a
            // TLS 1.2 context with the default managers and random source; any failure is only
            // printed, and startup goes on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // A non-null bundle means the activity is being recreated from saved state, so the
        // requests are not sent again.
        if (bundle == null) {
            boolean hostMissing;
            // With no host known, it is first read from the config URL, and HostHandler then
            // starts the validation.
            if (ApiConfig.host.length() != 0) {
                hostMissing = false;
            } else {
                hostMissing = true;
            }
            if (hostMissing) {
                ApiRequest apiRequest = new ApiRequest(this);
                apiRequest.setUrl(ApiConfig.configUrl);
                apiRequest.execute(new HostHandler());
            } else {
                fetchValidation();
            }
        }
        // Replaced on each onCreate, so a reload calls onConfigReady on the latest splash
        // instance.
        reloadCallback = new ReloadCallback() {
            public void reload() {
                onConfigReady();
            }
        };
    }

    public final void fetchValidation() {
        // The preferences file is named after the package and holds the stored alert state that
        // the response handler reads and updates.
        this.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SplashResponseHandler responseHandler = new SplashResponseHandler(this);
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.setUrl(ApiConfig.host + "/api/v2/check/validate");
        apiRequest.timeout = 3000;
        // ResponseCallback turns any non-200 reply into null, which the handler answers by running
        // the reload callback.
        apiRequest.execute(new ResponseCallback(responseHandler));
    }

    public void onConfigReady() {
    }

    public void onInit() {
    }

    // Stores the API host from the remote config and then starts the validation request
    private final class HostHandler extends Lambda implements Function2 {
        HostHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object message, Object code) {
            String body = (String) message;
            int statusCode = ((Number) code).intValue();
            // If the reply is not 200, or the host read from it is empty, neither the validation
            // request nor the reload callback runs from here.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                String host;
                try {
                    // A missing host key or a malformed body raises JSONException, which is
                    // rethrown unchecked out of invoke.
                    host = new JSONObject(body).getString("host");
                } catch (JSONException e) {
                    throw rethrow(e);
                }
                // fetchValidation builds its URL from the host stored here.
                ApiConfig.host = ApiConfig.baseUrl = host;
                if (host.length() > 0) {
                    fetchValidation();
                }
            }
            return Unit.INSTANCE;
        }

        // Rethrows the checked exception unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original exception leaves unwrapped;
            // the RuntimeException return type lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
