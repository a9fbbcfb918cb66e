package app.auth;

import java.net.HttpURLConnection;

import app.model.Member;
import app.network.ApiRequest;

import com.quadelio.mylibrary.auth.AuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Takes the response body and the status code. The single INSTANCE keeps no state.
 */
public final class LoginResponseHandler extends Lambda implements Function2 {
    public static final LoginResponseHandler INSTANCE = new LoginResponseHandler();

    public LoginResponseHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object result1, Object res) {
        try {
            int p1 = ((Number) res).intValue();
            // Any status other than 200 only hides the loading view; the activity stays open.
            if (p1 != HttpURLConnection.HTTP_OK) {
                AuthUiController hideLoading = AuthActivity.uiController;
                if (hideLoading != null) {
                    hideLoading.hideLoading();
                }
            } else {
                // A body without a "data" object throws here, outside the inner catch, and reaches
                // the caller.
                JSONObject jsonObject = new JSONObject((String) result1).getJSONObject("data");
                Member loginModel = null;
                // A missing or mistyped field is printed and leaves loginModel null, which is then
                // raised as an exception.
                try {
                    JSONObject userObject = jsonObject.getJSONObject("member");
                    Member model = new Member();
                    model.id = userObject.getString("id");
                    model.email = userObject.getString("email");
                    model.emailVerified = userObject.getBoolean("email_verified");
                    model.token = jsonObject.getString("token");
                    loginModel = model;
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                if (loginModel == null) {
                    throw new Exception("member is null");
                }
                String previousToken = ApiRequest.token;
                // The new token replaces the static ApiRequest.token before the activity is
                // finished.
                ApiRequest.token = loginModel.token;
                AuthUiController hideLoading2 = AuthActivity.uiController;
                if (hideLoading2 != null) {
                    hideLoading2.hideLoading();
                }
                AuthUiController hideLoading3 = AuthActivity.uiController;
                if (hideLoading3 != null) {
                    // Finishing goes through the controller; with no controller set, the activity
                    // stays open.
                    hideLoading3.activity.finish();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Throws the original Throwable unwrapped, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
