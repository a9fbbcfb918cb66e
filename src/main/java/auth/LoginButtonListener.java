/*
 * Handles the email-and-password login button. It checks the email format, shows the shared
 * loading indicator, and posts the trimmed credentials as JSON to the login endpoint.
 * LoginResponseHandler handles the reply.
 */
package auth;

import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import config.ApiConfig;
import app.network.ApiRequest;
import app.auth.AuthUiController;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginButtonListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginButtonListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            LoginFragment fragment = this.fragment;
            // Validation reads the untrimmed email text. A failure stops with a toast, and no
            // request is sent. The password is not checked locally.
            if (!AuthActivity.EmailValidator.isValid(fragment.getBinding().email.getText().toString())) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.wrong_email), Toast.LENGTH_SHORT).show();
                return;
            }
            AuthUiController loadingController = AuthActivity.uiController;
            // The indicator step is skipped if no controller exists, but the request is still
            // sent.
            if (loadingController != null) {
                loadingController.showLoading();
            }
            JSONObject jsonObject = new JSONObject();
            // Both fields are trimmed before sending, while the sign-up request sends its
            // fields as typed.
            jsonObject.put("email", StringsKt.trim(fragment.getBinding().email.getText().toString()).toString());
            jsonObject.put("password", StringsKt.trim(fragment.getBinding().password.getText().toString()).toString());
            ApiRequest apiRequest = new ApiRequest(fragment.requireContext());
            apiRequest.post(ApiConfig.baseUrl + "/api/v2/login", jsonObject);
            // The handler decides what follows: the confirm-email screen, finishing the activity,
            // or only hiding the loading indicator.
            apiRequest.setResponseHandler(LoginResponseHandler.INSTANCE);
        } catch (JSONException e) {
            // A checked JSONException from put leaves onClick as an unchecked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
