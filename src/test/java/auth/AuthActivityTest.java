/*
 * Walks the authentication activity's fragments end to end against a local backend. It covers
 * login input checks, the policy requirement, the Google account chooser result, sign-up with
 * email code verification, login with wrong and right passwords, and the forgot-password flow.
 * Helpers type into views, click and then drain the main looper, and poll until a condition holds,
 * since backend answers arrive from other threads. ApiRequest.token is static and is cleared
 * before and after each test. A non-null or changed token after a flow therefore shows that flow
 * signed in.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.ApiRequest;
import backend.BackendServer;
import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;
import config.ApiConfig;
import dialog.PolicyDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthActivityTest {
    private static final String EMAIL = "member@example.com";

    @Before
    public void startServer() throws Exception {
        // The server address feeds both static fields. The token is reset because a static value
        // would otherwise carry over from an earlier test.
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
        ApiRequest.token = null;
    }

    @After
    public void stopServer() {
        BackendServer.stop();
        ApiRequest.token = null;
    }

    /**
     * Polls up to 1000 times at 5 ms, about five seconds, idling the looper each round. The final
     * assert makes a timeout fail while the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles once after setup so the first fragment transaction has committed before screen is
     * read.
     */
    private static AuthActivity open() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment screen(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visibility of the shared loading overlay, used to tell whether a request is in progress or
     * has finished.
     */
    private static int loading(Activity activity) {
        return activity.findViewById(R.id.loading).getVisibility();
    }

    @Test
    public void loginScreenChecksInputPolicyAndGoogleResult() throws Exception {
        AuthActivity activity = open();
        assertTrue(screen(activity) instanceof LoginFragment);
        type(activity, R.id.email, "not-an-email");
        type(activity, R.id.password, "secret1");
        // An invalid email is rejected with a toast before any request, so the loading overlay
        // stays hidden.
        click(activity, R.id.login_with_user_password);
        assertEquals(activity.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading(activity));

        // Sign-up and Google need the policy box.
        click(activity, R.id.signup);
        // The policy box is unchecked, so Google sign-in only shows the warning toast and starts
        // no chooser.
        click(activity, R.id.login_with_google);
        assertEquals(activity.getString(R.string.auth_agree_policy_warnning), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof LoginFragment);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The policy link opens a PolicyDialog, which is dismissed so later dialog lookups do not
        // find it.
        click(activity, R.id.policy_dialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PolicyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) activity.findViewById(R.id.policy_accept)).setChecked(true);
        click(activity, R.id.login_with_google);
        // Google sign-in starts the account chooser for a result, and its intent is reused to
        // deliver each simulated answer.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", chooser.getAction());
        // Loading is shown by hand through the static controller, so the test can see a canceled
        // result hide it and keep the activity open.
        AuthActivity.uiController.showLoading();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, loading(activity));
        assertFalse(activity.isFinishing());

        // An OK result without an account only hides the loading view.
        click(activity, R.id.login_with_google);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        AuthActivity.uiController.showLoading();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(View.GONE, loading(activity));
        assertTrue(screen(activity) instanceof LoginFragment);

        click(activity, R.id.login_with_google);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An account name under the authAccount extra lets sign-in reach the backend. The activity
        // finishes once the answer arrives and the token is set.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("authAccount", "g@example.com"));
        await(activity::isFinishing);
        assertNotNull(ApiRequest.token);
    }

    @Test
    public void signUpVerifyLoginThenForgotAndChangePassword() throws Exception {
        AuthActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.policy_accept)).setChecked(true);
        click(activity, R.id.signup);
        assertTrue(screen(activity) instanceof SignUpFragment);
        type(activity, R.id.email, EMAIL);
        // Two bad pairs, a five-character password and a mismatched confirmation, both give the
        // wrong-password toast. The pair after them, six equal characters, passes.
        for (String[] bad : new String[][] {{"abc12", "abc12"}, {"abc123", "abc124"}}) {
            type(activity, R.id.password, bad[0]);
            type(activity, R.id.confirm_password, bad[1]);
            click(activity, R.id.next);
            assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        }
        type(activity, R.id.confirm_password, "abc123");
        type(activity, R.id.password, "abc123");
        click(activity, R.id.next);
        // A valid pair makes sign-up request a code and move to the email confirmation screen.
        await(() -> screen(activity) instanceof ConfirmEmailFragment);
        assertEquals(View.GONE, loading(activity));

        // The countdown runs from 60; the resend link shows at its end and sends a new code.
        assertEquals("59", ((TextView) activity.findViewById(R.id.send_count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.resend).getVisibility());
        // After 58 more seconds the countdown has not ended. Three more run it past its end,
        // showing 0 and the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals(View.GONE, activity.findViewById(R.id.resend).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", ((TextView) activity.findViewById(R.id.send_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resend).getVisibility());
        // The current code's ref is kept so the wait below can tell when resend has produced a new
        // one. The countdown then restarts at 59.
        String firstRef = AuthActivity.emailCodeInfo.ref;
        click(activity, R.id.resend);
        await(() -> !firstRef.equals(AuthActivity.emailCodeInfo.ref));
        assertEquals(View.GONE, activity.findViewById(R.id.resend).getVisibility());
        assertEquals("59", ((TextView) activity.findViewById(R.id.send_count)).getText().toString());

        // A three-digit code is refused with the wrong-code toast. The accepted code is read from
        // the server's record for the address.
        type(activity, R.id.email_code, "123");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.email_code, BackendServer.lastCode(EMAIL));
        click(activity, R.id.submit);
        await(activity::isFinishing);
        assertNotNull(ApiRequest.token);

        // A wrong password only hides the loading overlay.
        AuthActivity wrong = open();
        type(wrong, R.id.email, EMAIL);
        type(wrong, R.id.password, "abc999");
        click(wrong, R.id.login_with_user_password);
        // The overlay shows at once while the request runs and hides when the rejection arrives,
        // leaving the activity open.
        assertEquals(View.VISIBLE, loading(wrong));
        await(() -> loading(wrong) == View.GONE);
        assertFalse(wrong.isFinishing());
        // login requires a changed token, which proves the stored password still works after the
        // failed attempt.
        login("abc123");

        // Forgot password -> code -> change password -> login with the new one.
        ApiRequest.token = null;
        AuthActivity forgot = open();
        click(forgot, R.id.forget_password);
        assertTrue(screen(forgot) instanceof ForgotPasswordFragment);
        type(forgot, R.id.email, EMAIL);
        click(forgot, R.id.next);
        // Submitting the email sends a code. The same confirmation screen is reused, and here a
        // correct code leads to the change-password screen instead of finishing.
        await(() -> screen(forgot) instanceof ConfirmEmailFragment);
        type(forgot, R.id.email_code, BackendServer.lastCode(EMAIL));
        click(forgot, R.id.submit);
        await(() -> screen(forgot) instanceof ChangePasswordFragment);
        type(forgot, R.id.password, "newpass1");
        type(forgot, R.id.confirm_password, "newpass1");
        click(forgot, R.id.submit);
        // Saving the new password finishes the activity, and the login below proves the new
        // password is accepted.
        await(forgot::isFinishing);
        login("newpass1");
    }

    /**
     * Logs in with the shared address and the given password. It requires a token different from
     * the one held before, so a leftover token cannot pass.
     */
    private static void login(String password) throws Exception {
        String before = ApiRequest.token;
        AuthActivity activity = open();
        type(activity, R.id.email, EMAIL);
        type(activity, R.id.password, password);
        click(activity, R.id.login_with_user_password);
        await(activity::isFinishing);
        assertNotEquals(before, ApiRequest.token);
    }
}
