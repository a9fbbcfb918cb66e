package auth;

import java.net.HttpURLConnection;

import com.quadelio.mylibrary.auth.AuthActivity;

import org.json.JSONObject;

import app.auth.AuthUiController;
import app.network.ApiRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Member;

/**
 * Reply handler for verify_email_code, bound to the fragment that sent the request.
 */
public final class VerifyEmailCallback extends Lambda implements Function2 {

    public final ConfirmEmailFragment fragment;

    public VerifyEmailCallback(ConfirmEmailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String msg = (String) obj;
            int intValue = ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (intValue == HttpURLConnection.HTTP_OK) {
                JSONObject jSONObject = new JSONObject(msg).getJSONObject("data");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(msg).getJSONObject(\"data\")");
                Member member = new Member();
                // If any field in data.member, or data.token, is missing, member becomes null and
                // the check below throws, leaving loading visible.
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
                    throw new Exception("member is null");
                }
                // Stored on ApiRequest before branching, so it is already set when
                // ChangePasswordFragment sends its request.
                ApiRequest.token = member.token;
                // nextFragment is only tested for null. A fresh ChangePasswordFragment is always
                // created here rather than reusing it.
                if (this.fragment.nextFragment == null) {
                    AuthUiController authUiController = AuthActivity.uiController;
                    if (authUiController != null) {
                        authUiController.hideLoading();
                    }
                    AuthUiController authUiController2 = AuthActivity.uiController;
                    if (authUiController2 != null) {
                        authUiController2.activity.finish();
                    }
                } else {
                    AuthUiController authUiController3 = AuthActivity.uiController;
                    if (authUiController3 != null) {
                        // The new screen is shown before loading is hidden.
                        authUiController3.showFragment(new ChangePasswordFragment());
                    }
                    AuthUiController authUiController4 = AuthActivity.uiController;
                    if (authUiController4 != null) {
                        authUiController4.hideLoading();
                    }
                }
            } else {
                // Non-200 replies only hide loading. The entered code stays in the field.
                AuthUiController authUiController5 = AuthActivity.uiController;
                if (authUiController5 != null) {
                    authUiController5.hideLoading();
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
