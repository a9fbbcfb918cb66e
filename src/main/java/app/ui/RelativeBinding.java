package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class RelativeBinding {
    public final LinearLayout content;
    public final View root;

    public RelativeBinding(RelativeLayout relativeLayout, LinearLayout content) {
        // root is typed as View, so callers lose the RelativeLayout type.
        this.root = relativeLayout;
        this.content = content;
    }
}
