package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.config.ApiConfig;
import app.errors.ApiException;
import app.network.ApiRequest;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AuthResultHandler implements ActivityResultCallback {
    public final AuthActivity owner;

    public AuthResultHandler(AuthActivity authActivity) {
        this.owner = authActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        AuthActivity authActivity = owner;
        ActivityResult result1 = (ActivityResult) result;
        // The static controller may be null at any point, so each use below reads it again and
        // checks it for null.
        AuthUiController authUiController2 = AuthActivity.uiController;
        try {
            int resultCode = result1.getResultCode();
            // A cancel only hides the loading view; any other code becomes a system error.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    authUiController2 = AuthActivity.uiController;
                    if (authUiController2 != null) {
                        authUiController2.hideLoading();
                    }
                } else {
                    throw new Exception(authActivity.getString(R.string.exception_system) + " : code(" + result1.getResultCode() + ")");
                }
            } else {
                Intent data = result1.getData();
                String email = null;
                if (data != null) {
                    email = data.getStringExtra("authAccount");
                }
                // A missing intent or "authAccount" extra throws here, which the Exception handler
                // turns into hiding the loading view.
                Intrinsics.checkNotNull(email);
                JSONObject params = new JSONObject();
                params.put("email", email);
                ApiRequest request = new ApiRequest(authActivity);
                String url = ApiConfig.baseUrl + "/api/v2/device/login";
                request.post(url, params);
                // The loading view stays visible on this path; LoginResponseHandler hides it when
                // the response is handled.
                request.enqueue(auth.LoginResponseHandler.INSTANCE);
            }
        } catch (ApiException e) {
            AuthUiController authUiController3 = AuthActivity.uiController;
            if (authUiController3 != null) {
                authUiController3.hideLoading();
            }
        } catch (Exception e) {
            AuthUiController authUiController4 = AuthActivity.uiController;
            if (authUiController4 != null) {
                authUiController4.hideLoading();
            }
            // An exception with a message is shown in a toast.
            if (e.getMessage() != null) {
                Toast.makeText(authActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
