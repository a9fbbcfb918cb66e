/*
 * Switches the auth screen to sign-up when its link on the login screen is tapped, but only once
 * the policy checkbox is ticked. Otherwise it shows the same warning toast as Google sign-in.
 */
package auth;

import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import app.auth.AuthUiController;

public final class SignUpClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public SignUpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        if (fragment.getBinding().policyAccept.isChecked()) {
            AuthUiController authUiController = AuthActivity.uiController;
            // With no shared controller the tap is silently ignored.
            if (authUiController != null) {
                authUiController.showFragment(new SignUpFragment());
                return;
            }
            return;
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.auth_agree_policy_warnning), Toast.LENGTH_SHORT).show();
    }
}
