/*
 * Handles the resend_email_code reply for one ConfirmEmailFragment. On 200 it replaces
 * AuthActivity.emailCodeInfo with the new ref and access token. It then restarts that fragment's
 * countdown through reset, so the new ref shows, and hides the loading indicator. Other statuses
 * only hide the indicator.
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

public final class ResendEmailCallback extends Lambda implements Function2 {

    /**
     * The fragment whose countdown restarts. reset uses its binding, so its view must still exist
     * when the reply arrives.
     */
    public final ConfirmEmailFragment fragment;

    public ResendEmailCallback(ConfirmEmailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            String msg = (String) rawMessage;
            int status = ((Number) rawStatus).intValue();
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (status == HttpURLConnection.HTTP_OK) {
                // A reply without data.email_code throws a JSONException before the indicator is
                // hidden.
                JSONObject emailCode = new JSONObject(msg).getJSONObject("data").getJSONObject("email_code");
                Intrinsics.checkNotNullExpressionValue(emailCode, "JSONObject(msg).getJSONO\u2026tJSONObject(\"email_code\")");
                EmailCodeInfo emailCodeInfo;
                try {
                    emailCodeInfo = new EmailCodeInfo();
                    emailCodeInfo.ref = emailCode.getString("ref");
                    emailCodeInfo.accessToken = emailCode.getString("access_token");
                } catch (Exception e) {
                    // If ref or access_token is missing, null is stored and reset shows no ref.
                    emailCodeInfo = null;
                }
                AuthActivity.emailCodeInfo = emailCodeInfo;
                // reset runs after the new info is stored, so it shows the new ref.
                this.fragment.reset();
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
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
