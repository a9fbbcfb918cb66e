/*
 * Handles the verify_email_code reply for one ConfirmEmailFragment. On 200 it requires a full
 * member and token and stores the token in the static ApiRequest.token. It then either finishes
 * the controller's activity or moves to a change-password form, depending on whether the
 * fragment's nextFragment is set. Other statuses only hide the loading indicator, leaving the user
 * on the code screen.
 */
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

public final class VerifyEmailCallback extends Lambda implements Function2 {

    /**
     * Read only for its nextFragment, which chooses where a successful verification leads.
     */
    public final ConfirmEmailFragment fragment;

    public VerifyEmailCallback(ConfirmEmailFragment fragment) {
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
                    // Any missing field, such as data.token, prints the message and sets member to
                    // null.
                    System.out.println(e.getMessage());
                    member = null;
                }
                if (member == null) {
                    // Thrown before the token is stored or the indicator hidden; it leaves invoke
                    // through sneakyThrow.
                    throw new Exception("member is null");
                }
                // The token is stored before either branch, so it is already set when the next
                // screen appears.
                ApiRequest.token = member.token;
                // A null nextFragment ends the flow: the indicator hides and the controller's
                // activity finishes.
                if (this.fragment.nextFragment == null) {
                    AuthUiController loadingController = AuthActivity.uiController;
                    if (loadingController != null) {
                        loadingController.hideLoading();
                    }
                    AuthUiController finishingController = AuthActivity.uiController;
                    if (finishingController != null) {
                        finishingController.activity.finish();
                    }
                } else {
                    AuthUiController fragmentController = AuthActivity.uiController;
                    if (fragmentController != null) {
                        // A fresh ChangePasswordFragment is shown, not the nextFragment object
                        // itself, and it is shown before the indicator hides.
                        fragmentController.showFragment(new ChangePasswordFragment());
                    }
                    AuthUiController loadingController = AuthActivity.uiController;
                    if (loadingController != null) {
                        loadingController.hideLoading();
                    }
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
