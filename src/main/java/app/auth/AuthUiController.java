/*
 * Wraps an AuthActivity to toggle its loading overlay and to swap the fragment in its container.
 * Other auth classes reach it through AuthActivity.uiController.
 */
package app.auth;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

public final class AuthUiController {
    public final AuthActivity activity;

    public AuthUiController(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    /**
     * binding.second, the loading overlay, must hold a RelativeLayout, or the cast throws.
     */
    public final void hideLoading() {
        ((RelativeLayout) activity.binding.second).setVisibility(View.GONE);
    }

    public final void showLoading() {
        ((RelativeLayout) activity.binding.second).setVisibility(View.VISIBLE);
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Removes whatever fragment the container holds and tags the new one with its simple class
        // name.
        transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
        // Commits even after the activity has saved its state instead of throwing, but the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
