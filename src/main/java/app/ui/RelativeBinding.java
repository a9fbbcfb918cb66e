/*
 * Wraps an app bar RelativeLayout and its content LinearLayout, found inside a larger view.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midebex.wallpaper_mutelu.R;

public final class RelativeBinding {
    public final LinearLayout content;
    public final View root;

    public RelativeBinding(RelativeLayout relativeLayout, LinearLayout content) {
        this.root = relativeLayout;
        this.content = content;
    }

    // Binds the app bar included in the given layout.
    public static RelativeBinding bind(View view) {
        // If view has no appbar, findViewById returns null and the next line throws
        // NullPointerException.
        RelativeLayout appbar = view.findViewById(R.id.appbar);
        return new RelativeBinding(appbar, appbar.findViewById(R.id.content));
    }
}
