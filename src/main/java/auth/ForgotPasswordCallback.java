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

/**
 * Stateless handler for forgot_password replies, shared through INSTANCE.
 */
public final class ForgotPasswordCallback extends Lambda implements Function2 {

    public static final ForgotPasswordCallback INSTANCE = new ForgotPasswordCallback();

    public ForgotPasswordCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            String str = (String) obj;
            int intValue = ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(str, "msg");
            if (intValue == HttpURLConnection.HTTP_OK) {
                // If data or email_code is missing, this throws through sneakyThrow and the
                // loading view stays visible.
                final JSONObject jSONObject = new JSONObject(str).getJSONObject("data").getJSONObject("email_code");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(msg).getJSONO\u2026tJSONObject(\"email_code\")");
                EmailCodeInfo emailCodeInfo;
                try {
                    emailCodeInfo = new EmailCodeInfo();
                    emailCodeInfo.ref = jSONObject.getString("ref");
                    emailCodeInfo.accessToken = jSONObject.getString("access_token");
                } catch (Exception e) {
                    // A missing ref or access_token stores null. The confirm screen then shows no
                    // ref, and later requests lack those values.
                    emailCodeInfo = null;
                }
                AuthActivity.emailCodeInfo = emailCodeInfo;
                final ConfirmEmailFragment confirmEmailFragment = new ConfirmEmailFragment();
                // A non-null nextFragment is what makes VerifyEmailCallback continue to the
                // password change instead of finishing the activity.
                confirmEmailFragment.nextFragment = new ChangePasswordFragment();
                AuthUiController uiController = AuthActivity.uiController;
                if (uiController != null) {
                    // The confirm screen is shown before loading is hidden.
                    uiController.showFragment(confirmEmailFragment);
                }
                AuthUiController uiController2 = AuthActivity.uiController;
                if (uiController2 != null) {
                    uiController2.hideLoading();
                }
            } else {
                AuthUiController uiController3 = AuthActivity.uiController;
                if (uiController3 != null) {
                    uiController3.hideLoading();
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
