/*
 * Handles a tap on the forgot-password next button. It validates the email locally and shows a
 * toast when the check fails. Otherwise it shows the loading indicator and posts the trimmed email
 * to the forgot_password endpoint. The reply goes to ForgotPasswordCallback, which moves on to the
 * email-code screen.
 */
package auth;

import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import org.json.JSONObject;

import app.auth.AuthUiController;
import app.core.ForgotPasswordBinding;
import app.network.ApiRequest;
import config.ApiConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    /**
     * Held as Object but cast to ForgotPasswordFragment on each click, so any other type throws
     * ClassCastException there.
     */
    public final Object fragment;

    public ForgotPasswordClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            final ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.fragment;
            Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
            final AuthUiController uiController = AuthActivity.uiController;
            ForgotPasswordBinding binding = forgotPasswordFragment.binding;
            if (binding == null) {
                // Throws Kotlin's UninitializedPropertyAccessException when the fragment has no
                // binding yet; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The check runs on the untrimmed text, while the body below gets trimmed text.
            // Whether leading or trailing spaces pass is therefore up to EmailValidator.
            if (!AuthActivity.EmailValidator.isValid(binding.email.getText().toString())) {
                Toast.makeText(forgotPasswordFragment.requireContext(), forgotPasswordFragment.getString(R.string.wrong_email), Toast.LENGTH_SHORT).show();
                return;
            }
            if (uiController != null) {
                uiController.showLoading();
            }
            final JSONObject body = new JSONObject();
            ForgotPasswordBinding binding2 = forgotPasswordFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            body.put("email", StringsKt.trim(binding2.email.getText().toString()).toString());
            final ApiRequest apiRequest = new ApiRequest(forgotPasswordFragment.requireContext());
            apiRequest.setRequest(ApiConfig.baseUrl + "/api/v2/forgot_password", body);
            apiRequest.send(ForgotPasswordCallback.INSTANCE);
        } catch (Throwable t) {
            // Rethrows anything from above unchanged, including a checked JSONException from put.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
