/*
 * Builds the auth layout, publishes a controller and a result launcher, and shows the first
 * screen. The static fields let listeners that hold no reference to the activity reach them. Each
 * new AuthActivity replaces uiController.
 */
package com.quadelio.mylibrary.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.midebex.wallpaper_mutelu.R;

import activity.result.StartActivityForResult;
import app.auth.AuthResultHandler;
import app.auth.AuthUiController;
import app.core.ResourceHelper;
import auth.LoginFragment;
import model.EmailCodeInfo;

/**
 * Hosts the sign-in screens in its fragment container, under a loading overlay that the
 * controller shows and hides. It opens on the login screen.
 */
public final class AuthActivity extends AppCompatActivity {

    public static AuthUiController uiController;
    public static EmailCodeInfo emailCodeInfo;
    /** View role of ResourceHelper: first is the root view, second the loading overlay. */
    public ResourceHelper binding;
    public ActivityResultLauncher<Intent> googleLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_activity_auth, null, false);
        this.binding = new ResourceHelper(view, (RelativeLayout) view.findViewById(R.id.loading));
        setContentView(view);
        uiController = new AuthUiController(this);
        // The launcher is registered in onCreate because launchers must be registered before the
        // activity is started; AuthResultHandler receives the returned result.
        this.googleLauncher = registerForActivityResult(new StartActivityForResult(), new AuthResultHandler(this));
        // On recreation the fragment manager restores the screens itself, so the login screen is
        // shown only on first creation.
        if (savedInstanceState == null) {
            uiController.showFragment(new LoginFragment());
        }
    }

    public static final class EmailValidator {
        public static boolean isValid(String email) {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
