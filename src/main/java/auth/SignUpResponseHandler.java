/*
 * Handles the sign-up endpoint's reply, which arrives as the body and HTTP status. On status 200
 * it stores the returned email-code ref and access token in AuthActivity.emailCodeInfo, shows the
 * confirm-email screen, then hides the loading indicator. Any other status only hides the
 * indicator.
 */
package auth;

import java.net.HttpURLConnection;

import com.quadelio.mylibrary.auth.AuthActivity;

import account.EmailCodeInfo;
import app.auth.AuthUiController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpResponseHandler extends Lambda implements Function2 {
    /**
     * Stateless, so the listener passes this one shared instance for every sign-up.
     */
    public static final SignUpResponseHandler INSTANCE = new SignUpResponseHandler();

    public SignUpResponseHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            String msg = (String) rawMessage;
            int status = ((Number) rawStatus).intValue();
            if (status == HttpURLConnection.HTTP_OK) {
                JSONObject response = new JSONObject(msg);
                // Unlike login, a 200 reply must contain data.email_code. If either object is
                // missing, the JSONException is rethrown from invoke.
                JSONObject emailCode = response.getJSONObject("data").getJSONObject("email_code");
                EmailCodeInfo emailCodeInfo;
                // A missing ref or access_token leaves emailCodeInfo null, and the confirm screen
                // still opens.
                try {
                    emailCodeInfo = new EmailCodeInfo();
                    emailCodeInfo.ref = emailCode.getString("ref");
                    emailCodeInfo.accessToken = emailCode.getString("access_token");
                } catch (Exception e) {
                    emailCodeInfo = null;
                }
                AuthActivity.emailCodeInfo = emailCodeInfo;
                // The confirm screen is shown before the loading indicator is hidden, and each
                // step is skipped if the controller is null.
                AuthUiController fragmentController = AuthActivity.uiController;
                if (fragmentController != null) {
                    fragmentController.showFragment(new ConfirmEmailFragment());
                }
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
            } else {
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
