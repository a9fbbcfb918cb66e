/*
 * Opens a new floating-button dialog on every click, built on the context given at construction.
 */
package app.startup;

import android.content.Context;
import android.view.View;

import app.dialog.FloatButtonDialog;

public final class FloatButtonListener implements View.OnClickListener {
    public final Context context;

    public FloatButtonListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        new FloatButtonDialog(this.context).show();
    }
}
