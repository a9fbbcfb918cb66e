/*
 * Handles the forgot_password reply, called with the response body and HTTP status. On 200 it
 * stores the email_code ref and access token in AuthActivity.emailCodeInfo. It then shows a
 * ConfirmEmailFragment whose nextFragment is set, so a verified code leads to the change-password
 * form, and hides the loading indicator. Any other status only hides the loading indicator.
 */
package auth;

import java.net.HttpURLConnection;

import com.quadelio.mylibrary.auth.AuthActivity;

import org.json.JSONObject;

import app.auth.AuthUiController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.EmailCodeInfo;

public final class ForgotPasswordCallback extends Lambda implements Function2 {

    /**
     * Single shared instance; the class holds no state, so every request can use it.
     */
    public static final ForgotPasswordCallback INSTANCE = new ForgotPasswordCallback();

    public ForgotPasswordCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            // Arguments arrive untyped: the first must be the String body and the second a Number
            // status, or the casts throw.
            String msg = (String) rawMessage;
            int status = ((Number) rawStatus).intValue();
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (status == HttpURLConnection.HTTP_OK) {
                // A missing data or email_code object throws a JSONException, which leaves through
                // sneakyThrow before the loading indicator is hidden.
                final JSONObject emailCode = new JSONObject(msg).getJSONObject("data").getJSONObject("email_code");
                Intrinsics.checkNotNullExpressionValue(emailCode, "JSONObject(msg).getJSONO\u2026tJSONObject(\"email_code\")");
                EmailCodeInfo emailCodeInfo;
                try {
                    emailCodeInfo = new EmailCodeInfo();
                    emailCodeInfo.ref = emailCode.getString("ref");
                    emailCodeInfo.accessToken = emailCode.getString("access_token");
                } catch (Exception e) {
                    // When ref or access_token is missing, null is stored. The confirm screen then
                    // shows no ref, and later resend or verify requests put null for these fields.
                    emailCodeInfo = null;
                }
                AuthActivity.emailCodeInfo = emailCodeInfo;
                final ConfirmEmailFragment confirmEmailFragment = new ConfirmEmailFragment();
                // Setting nextFragment marks this confirm screen as part of the password-reset
                // path; VerifyEmailCallback checks it only for null.
                confirmEmailFragment.nextFragment = new ChangePasswordFragment();
                AuthUiController fragmentController = AuthActivity.uiController;
                if (fragmentController != null) {
                    fragmentController.showFragment(confirmEmailFragment);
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
        } catch (Throwable t) {
            // Rethrows the original exception unchanged; the throw only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
