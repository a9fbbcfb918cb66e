/*
 * Opens the policy dialog, using the fragment's context, when the policy link on the login screen
 * is tapped.
 */
package auth;

import android.view.View;

import androidx.fragment.app.Fragment;

import dialog.PolicyDialog;

public final class PolicyDialogListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public PolicyDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        new PolicyDialog(fragment.requireContext()).show();
    }
}
