/*
 * Handles an auth reply carrying a member, called with the response body and HTTP status. On 200
 * it requires data.member with id, email and email_verified plus data.token, then hides the
 * loading indicator and finishes the controller's activity. Any other status only hides the
 * loading indicator, so the user stays on the current screen.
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
import model.Member;

public final class LoginResponseCallback extends Lambda implements Function2 {

    /**
     * Shared stateless instance passed to each request.
     */
    public static final LoginResponseCallback INSTANCE = new LoginResponseCallback();

    public LoginResponseCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            String msg = (String) rawMessage;
            int status = ((Number) rawStatus).intValue();
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (status == HttpURLConnection.HTTP_OK) {
                // A reply without a data object throws a JSONException here, before the loading
                // indicator is hidden.
                JSONObject data = new JSONObject(msg).getJSONObject("data");
                Intrinsics.checkNotNullExpressionValue(data, "JSONObject(msg).getJSONObject(\"data\")");
                Member member = new Member();
                try {
                    JSONObject jsonMember = data.getJSONObject("member");
                    member.id = jsonMember.getString("id");
                    member.email = jsonMember.getString("email");
                    member.emailVerified = jsonMember.getBoolean("email_verified");
                    member.token = data.getString("token");
                } catch (Exception e) {
                    // Any missing or mistyped field, such as a missing token, lands here: the
                    // message is printed and member is set to null.
                    System.out.println(e.getMessage());
                    member = null;
                }
                if (member == null) {
                    // A 200 reply without a full member throws here, skipping hideLoading and
                    // finish. The exception leaves invoke with the loading indicator still shown.
                    throw new Exception("member is null");
                }
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
                AuthUiController finishingController = AuthActivity.uiController;
                if (finishingController != null) {
                    // The loading indicator is hidden first, then the activity held by the
                    // controller is finished.
                    finishingController.activity.finish();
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
