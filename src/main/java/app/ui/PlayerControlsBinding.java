/*
 * Holds a RelativeLayout root, an image button and a FrameLayout, taken from an existing view by
 * bind.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.midebex.wallpaper_mutelu.R;

public final class PlayerControlsBinding {
    public final AppCompatImageButton button;
    public final FrameLayout frame;
    public final RelativeLayout root;

    public PlayerControlsBinding(RelativeLayout root, AppCompatImageButton button, FrameLayout frame) {
        this.root = root;
        this.button = button;
        this.frame = frame;
    }

    // The label sheet (my_wallpaper_photo_editor_include_label): its close button and the frame
    // the label list goes into.
    public static PlayerControlsBinding bind(View view) {
        // Nothing is inflated here: view must already be the RelativeLayout root, and both
        // children come from findViewById without null checks.
        return new PlayerControlsBinding((RelativeLayout) view, view.findViewById(R.id.editor_label_close), view.findViewById(R.id.fragment_label_container));
    }
}
