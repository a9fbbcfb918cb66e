/*
 * Starts Google account selection from the login screen once the policy checkbox is ticked, and
 * otherwise shows a warning toast. It builds an explicit intent for the Google Play services
 * account-chooser action, limited to the "com.google" account type. The intent is launched through
 * the googleLauncher held by the activity of the shared AuthUiController.
 */
package auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.auth.AuthUiController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class GoogleSignInListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public GoogleSignInListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        if (fragment.getBinding().policyAccept.isChecked()) {
            AuthUiController authUiController = AuthActivity.uiController;
            // If there is no shared controller, or below if there is no launcher, the tap does
            // nothing and shows no message.
            if (authUiController != null) {
                // The single allowed account type is copied through two lists and turned back into
                // an array for the allowableAccountTypes extra.
                String[] accountTypes = {"com.google"};
                ArrayList accountTypesList = new ArrayList<>(Arrays.asList(accountTypes));
                ArrayList allowedAccountTypes = new ArrayList<>(accountTypesList);
                Intent newChooseAccountIntent = new Intent();
                // The action and package together make the intent explicit, so only Google Play
                // services can answer it.
                newChooseAccountIntent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
                newChooseAccountIntent.setPackage("com.google.android.gms");
                // The remaining extras are null, false or 0. They pass no preselected account, no
                // theme override and no domain filter, and they turn off forced prompting.
                newChooseAccountIntent.putExtra("allowableAccounts", (Serializable) null);
                newChooseAccountIntent.putExtra("allowableAccountTypes", (String[]) allowedAccountTypes.toArray(new String[0]));
                newChooseAccountIntent.putExtra("addAccountOptions", (Bundle) null);
                newChooseAccountIntent.putExtra("selectedAccount", (Parcelable) null);
                newChooseAccountIntent.putExtra("selectedAccountIsNotClickable", false);
                newChooseAccountIntent.putExtra("alwaysPromptForAccount", false);
                newChooseAccountIntent.putExtra("descriptionTextOverride", (String) null);
                newChooseAccountIntent.putExtra("setGmsCoreAccount", false);
                newChooseAccountIntent.putExtra("realClientPackage", (String) null);
                newChooseAccountIntent.putExtra("overrideTheme", 0);
                newChooseAccountIntent.putExtra("overrideCustomTheme", 0);
                newChooseAccountIntent.putExtra("hostedDomainFilter", (String) null);
                Bundle bundle = new Bundle();
                // The bundle is always new and empty here, so the first-party options extra is
                // never added.
                if (!bundle.isEmpty()) {
                    newChooseAccountIntent.putExtra("first_party_options_bundle", bundle);
                }
                ActivityResultLauncher<Intent> activityResultLauncher = authUiController.activity.googleLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(newChooseAccountIntent);
                    return;
                }
                return;
            }
            return;
        }
        // Shown when the policy box is unticked.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.auth_agree_policy_warnning), Toast.LENGTH_SHORT).show();
    }
}
