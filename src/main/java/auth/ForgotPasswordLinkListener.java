/*
 * Reads AuthActivity's static controller at click time, so the link works only after an
 * AuthActivity has run onCreate; each click shows a fresh ForgotPasswordFragment.
 */
package auth;

import android.view.View;

import com.quadelio.mylibrary.auth.AuthActivity;

import app.auth.AuthUiController;

/**
 * Bound to the forget-password link. It opens ForgotPasswordFragment, or does nothing when no
 * controller is set.
 */
public final class ForgotPasswordLinkListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AuthUiController authUiController = AuthActivity.uiController;
        if (authUiController != null) {
            authUiController.showFragment(new ForgotPasswordFragment());
        }
    }
}
