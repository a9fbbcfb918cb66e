/*
 * A small dialog whose layout holds a sign-in button. Tapping it starts AuthActivity from the
 * dialog's context and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

/**
 * The float button's menu: its one entry opens the sign-in screen.
 */
public final class FloatButtonDialog extends AppCompatDialog {
    public FloatButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_wallpaper_dialog_float_button);
        // Dismissing after startActivity keeps the menu from still being open when the user
        // returns.
        findViewById(R.id.sign_in_button).setOnClickListener(view -> {
            getContext().startActivity(new Intent(getContext(), AuthActivity.class));
            dismiss();
        });
    }
}
