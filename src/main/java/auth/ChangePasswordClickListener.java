/*
 * Handles a tap on the change-password submit button. It reads both fields from the fragment's
 * binding and checks them locally. On failure it shows a toast; otherwise it shows the loading
 * indicator and posts both values to the change_password endpoint. The reply goes to the shared
 * LoginResponseHandler instance, and this listener does nothing after sending.
 */
package auth;

import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import org.json.JSONObject;

import app.auth.AuthUiController;
import app.network.ApiRequest;
import config.ApiConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit handler for the change-password form. It sends both fields, and on a 200 reply
 * LoginResponseHandler keeps the token and closes the auth screen.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {

    /**
     * The fragment whose binding supplies the field values and whose context builds the request
     * and the toast. It must have a view, since getBinding throws otherwise.
     */
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            AuthUiController authUiController = AuthActivity.uiController;
            String password = this.fragment.getBinding().secondEditText.getText().toString();
            Intrinsics.checkNotNullParameter(password, "password");
            // Local rule: secondEditText must hold at least 6 characters and match firstEditText
            // exactly, with no trimming. So "abcdef" against "abcdef " fails and shows the
            // wrong_password toast.
            if (password.length() >= 6 && this.fragment.getBinding().secondEditText.getText().toString().equals(this.fragment.getBinding().firstEditText.getText().toString())) {
                if (authUiController != null) {
                    authUiController.showLoading();
                }
                JSONObject body = new JSONObject();
                // password is taken from secondEditText and confirm_password from firstEditText;
                // the check above has already made them equal.
                body.put("password", this.fragment.getBinding().secondEditText.getText().toString());
                body.put("confirm_password", this.fragment.getBinding().firstEditText.getText().toString());
                ApiRequest apiRequest = new ApiRequest(this.fragment.requireContext());
                apiRequest.setRequest(ApiConfig.baseUrl + "/api/v2/change_password", body);
                apiRequest.send(LoginResponseHandler.INSTANCE);
            } else {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable t) {
            // sneakyThrow never returns, so this throw only satisfies the compiler. The original
            // exception, including a checked one from put, leaves onClick unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
