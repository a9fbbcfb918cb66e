/*
 * Handles the result of an activity launched for AuthActivity. On success it posts the returned
 * account name as an email to the login endpoint, and LoginResponseHandler handles the reply.
 * Cancels and failures end by hiding the loading overlay through the static
 * AuthActivity.uiController, which may be null and is checked before each call.
 */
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
        ActivityResult activityResult = (ActivityResult) result;
        AuthUiController controller = AuthActivity.uiController;
        try {
            int resultCode = activityResult.getResultCode();
            // A cancel only hides the loading view; any other code becomes a system error.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    controller = AuthActivity.uiController;
                    if (controller != null) {
                        controller.hideLoading();
                    }
                } else {
                    // For example, resultCode 5 gives the system-error text followed by " :
                    // code(5)", which the general catch shows as a toast.
                    throw new Exception(authActivity.getString(R.string.exception_system) + " : code(" + activityResult.getResultCode() + ")");
                }
            } else {
                Intent data = activityResult.getData();
                String email = null;
                if (data != null) {
                    // "authAccount" is the account-name key of Android's AccountManager. Null data
                    // or a missing extra leaves email null.
                    email = data.getStringExtra("authAccount");
                }
                // A null email throws NullPointerException here, and the general catch then hides
                // the overlay.
                Intrinsics.checkNotNull(email);
                JSONObject params = new JSONObject();
                params.put("email", email);
                ApiRequest request = new ApiRequest(authActivity);
                String url = ApiConfig.baseUrl + "/api/v2/device/login";
                // The body is {"email": email}. This method does not hide the overlay on success;
                // the handler passed to enqueue does that when the reply comes.
                request.post(url, params);
                request.enqueue(auth.LoginResponseHandler.INSTANCE);
            }
        } catch (ApiException e) {
            AuthUiController loadingController = AuthActivity.uiController;
            if (loadingController != null) {
                loadingController.hideLoading();
            }
        } catch (Exception e) {
            AuthUiController loadingController = AuthActivity.uiController;
            if (loadingController != null) {
                loadingController.hideLoading();
            }
            // An exception with a message is shown in a toast.
            if (e.getMessage() != null) {
                Toast.makeText(authActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
