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

/**
 * Stateless reply handler shared through INSTANCE. It is invoked with the response body and a
 * numeric status.
 */
public final class LoginResponseCallback extends Lambda implements Function2 {

    public static final LoginResponseCallback INSTANCE = new LoginResponseCallback();

    public LoginResponseCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String msg = (String) obj;
            int intValue = ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Only 200 counts as success. Every other status just hides the loading view and shows
            // the user no message.
            if (intValue == HttpURLConnection.HTTP_OK) {
                JSONObject jSONObject = new JSONObject(msg).getJSONObject("data");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(msg).getJSONObject(\"data\")");
                Member member = new Member();
                // If any field in data.member, or data.token, is missing or of the wrong type,
                // member becomes null and the check below throws.
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("member");
                    member.id = jSONObject2.getString("id");
                    member.email = jSONObject2.getString("email");
                    member.emailVerified = jSONObject2.getBoolean("email_verified");
                    member.token = jSONObject.getString("token");
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    member = null;
                }
                if (member == null) {
                    // Rethrown through sneakyThrow, so a malformed success reply escapes invoke
                    // and the loading view stays up.
                    throw new Exception("member is null");
                }
                AuthUiController authUiController = AuthActivity.uiController;
                if (authUiController != null) {
                    authUiController.hideLoading();
                }
                AuthUiController authUiController2 = AuthActivity.uiController;
                if (authUiController2 != null) {
                    // Finishing the auth activity ends the flow. Loading is hidden first.
                    authUiController2.activity.finish();
                }
            } else {
                AuthUiController authUiController3 = AuthActivity.uiController;
                if (authUiController3 != null) {
                    authUiController3.hideLoading();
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
