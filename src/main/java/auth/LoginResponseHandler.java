/*
 * Handles the login endpoint's reply, which arrives as the response body and HTTP status. On
 * status 200 it reads "data". An "email_code" entry stores its ref and access token in
 * AuthActivity.emailCodeInfo and shows the confirm-email screen. Otherwise a member is built, its
 * token goes into ApiRequest.token and the auth activity finishes. Any other status only hides the
 * loading indicator.
 */
package auth;

import java.net.HttpURLConnection;

import com.quadelio.mylibrary.auth.AuthActivity;

import account.EmailCodeInfo;
import account.Member;
import app.network.ApiRequest;
import app.auth.AuthUiController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class LoginResponseHandler extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every login request.
     */
    public static final LoginResponseHandler INSTANCE = new LoginResponseHandler();

    public LoginResponseHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawMessage, Object rawStatus) {
        try {
            Member member;
            EmailCodeInfo emailCodeInfo;
            String msg = (String) rawMessage;
            // The status arrives boxed as a Number and is compared as an int.
            int status = ((Number) rawStatus).intValue();
            if (status == HttpURLConnection.HTTP_OK) {
                JSONObject response = new JSONObject(msg);
                JSONObject objData = response.getJSONObject("data");
                if (objData.has("email_code")) {
                    JSONObject emailCode = objData.getJSONObject("email_code");
                    // A missing ref or access_token leaves emailCodeInfo null instead of failing,
                    // and the confirm screen is still shown.
                    try {
                        emailCodeInfo = new EmailCodeInfo();
                        emailCodeInfo.ref = emailCode.getString("ref");
                        emailCodeInfo.accessToken = emailCode.getString("access_token");
                    } catch (Exception e) {
                        emailCodeInfo = null;
                    }
                    AuthActivity.emailCodeInfo = emailCodeInfo;
                    AuthUiController fragmentController = AuthActivity.uiController;
                    if (fragmentController != null) {
                        fragmentController.showFragment(new ConfirmEmailFragment());
                    }
                    AuthUiController loadingController = AuthActivity.uiController;
                    if (loadingController != null) {
                        loadingController.hideLoading();
                    }
                } else {
                    // A missing or mistyped member field, or a missing token, is printed and turns
                    // member into null.
                    try {
                        JSONObject jsonMember = objData.getJSONObject("member");
                        member = new Member();
                        member.id = jsonMember.getString("id");
                        member.email = jsonMember.getString("email");
                        member.emailVerified = jsonMember.getBoolean("email_verified");
                        member.token = objData.getString("token");
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                        member = null;
                    }
                    if (member != null) {
                        // The token is kept in ApiRequest's static field, which outlives the
                        // finished activity.
                        ApiRequest.token = member.token;
                        AuthUiController loadingController = AuthActivity.uiController;
                        if (loadingController != null) {
                            loadingController.hideLoading();
                        }
                        AuthUiController finishingController = AuthActivity.uiController;
                        if (finishingController != null) {
                            finishingController.activity.finish();
                        }
                    } else {
                        // A null member becomes an exception that leaves invoke through the catch
                        // below. The loading indicator is not hidden and the activity does not
                        // finish.
                        throw new Exception("member is null");
                    }
                }
            } else {
                // For a non-200 status the body is not read and no message is shown.
                AuthUiController loadingController = AuthActivity.uiController;
                if (loadingController != null) {
                    loadingController.hideLoading();
                }
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // A malformed body or a missing "data" object on status 200 also ends up here and is
            // rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
