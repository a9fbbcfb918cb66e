/*
 * Handles taps for two screens, chosen by the action id given at construction. Id 0 validates the
 * sign-up form of a SignUpFragment and posts it to the sign-up endpoint. Any other id opens the
 * detail screen for the wallpaper held by a RelatedActivity. Each branch casts the target without
 * a check, so the target must match the id.
 */
package auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;
import com.quadelio.mywallpaper.DetailActivity;
import com.quadelio.mywallpaper.RelatedActivity;

import config.ApiConfig;
import app.model.Wallpaper;
import app.network.ApiRequest;
import app.auth.AuthUiController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener class serves both screens. actionId picks the branch in onClick, and target is the
 * fragment or activity that branch acts on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int passwordLongEnough;
        try {
            switch (this.actionId) {
                case 0:
                    SignUpFragment signUpFragment = (SignUpFragment) this.target;
                    // An email that fails the validator stops here with a toast, before the
                    // password fields are read.
                    if (!AuthActivity.EmailValidator.isValid(((EditText) signUpFragment.getBinding().secondary).getText().toString())) {
                        Toast.makeText(signUpFragment.requireContext(), signUpFragment.getString(R.string.wrong_email), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String password = ((EditText) signUpFragment.getBinding().target).getText().toString();
                    // The password needs at least 6 characters. "abc12" gives 0 and falls through
                    // to the wrong-password toast, while "abc123" gives 1 and goes on to the match
                    // check.
                    if (password.length() >= 6) {
                        passwordLongEnough = 1;
                    } else {
                        passwordLongEnough = 0;
                    }
                    // Both the length flag and an exact, case-sensitive match with the
                    // confirmation field are needed. Either failure reaches the wrong-password
                    // toast.
                    if (passwordLongEnough != 0 && password.equals(((EditText) signUpFragment.getBinding().primary).getText().toString())) {
                        // The loading indicator is shown only if the shared controller exists, but
                        // the request goes out either way.
                        AuthUiController loadingController = AuthActivity.uiController;
                        if (loadingController != null) {
                            loadingController.showLoading();
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("email", ((EditText) signUpFragment.getBinding().secondary).getText().toString());
                        jsonObject.put("password", ((EditText) signUpFragment.getBinding().target).getText().toString());
                        jsonObject.put("confirm_password", ((EditText) signUpFragment.getBinding().primary).getText().toString());
                        ApiRequest apiRequest = new ApiRequest(signUpFragment.requireContext());
                        apiRequest.post(ApiConfig.baseUrl + "/api/v2/signup", jsonObject);
                        // SignUpResponseHandler receives the reply and hides the loading
                        // indicator.
                        apiRequest.setResponseHandler(SignUpResponseHandler.INSTANCE);
                        return;
                    }
                    Toast.makeText(signUpFragment.requireContext(), signUpFragment.getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                    return;
                default:
                    // Every id other than 0 lands here, so the target must be a RelatedActivity.
                    // Its current product is passed to DetailActivity in string form under the
                    // "product" extra.
                    RelatedActivity relatedActivity = (RelatedActivity) this.target;
                    Wallpaper wallpaper = relatedActivity.product;
                    Intent intent = new Intent(relatedActivity, DetailActivity.class);
                    intent.putExtra("product", wallpaper.toString());
                    relatedActivity.startActivity(intent);
                    return;
            }
        } catch (JSONException e) {
            // The JSONException from put is checked, so it is rethrown unchecked to keep the
            // listener signature.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
