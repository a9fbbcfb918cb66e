/*
 * Handles the login reply as a callback taking the response body and the HTTP status. On 200 it
 * reads the member and token from the JSON, stores the token in the static ApiRequest.token, hides
 * the overlay and finishes the activity. Any other status only hides the overlay. Parse failures
 * go unchecked to the caller.
 */
package app.auth;

import java.net.HttpURLConnection;

import app.model.Member;
import app.network.ApiRequest;

import com.quadelio.mylibrary.auth.AuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class LoginResponseHandler extends Lambda implements Function2 {
    public static final LoginResponseHandler INSTANCE = new LoginResponseHandler();

    public LoginResponseHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            int status = ((Number) rawStatus).intValue();
            if (status != HttpURLConnection.HTTP_OK) {
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
            } else {
                // A body without a "data" object throws here, outside the inner try, and the
                // overlay stays visible.
                JSONObject data = new JSONObject((String) rawMessage).getJSONObject("data");
                Member loginModel = null;
                try {
                    JSONObject userObject = data.getJSONObject("member");
                    Member model = new Member();
                    model.id = userObject.getString("id");
                    model.email = userObject.getString("email");
                    model.emailVerified = userObject.getBoolean("email_verified");
                    model.token = data.getString("token");
                    loginModel = model;
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                if (loginModel == null) {
                    throw new Exception("member is null");
                }
                ApiRequest.token = loginModel.token;
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
                AuthUiController finishingController = AuthActivity.uiController;
                if (finishingController != null) {
                    finishingController.activity.finish();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown unchanged. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
