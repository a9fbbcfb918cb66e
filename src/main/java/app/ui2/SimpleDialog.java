/*
 * Builds the dialog from a layout and fills its description view with the given string.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.midebex.wallpaper_mutelu.R;

/**
 * A text dialog with a close button; the button closes it through ActionClickListener type 0.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context, String text) {
        super(context);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_wallpaper_dialog_description);
        ((TextView) findViewById(R.id.description_text)).setText(text);
        findViewById(R.id.description_close).setOnClickListener(new ActionClickListener(0, this));
    }
}
