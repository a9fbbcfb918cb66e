package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

public final class PlayerControlsBinding {
    public final AppCompatImageButton button;
    public final FrameLayout frame;
    public final RelativeLayout root;

    /**
     * Holds the player controls' root, image button and frame; each is assigned once, without null
     * checks.
     */
    public PlayerControlsBinding(RelativeLayout relativeLayout, AppCompatImageButton appCompatImageButton, FrameLayout frameLayout) {
        this.root = relativeLayout;
        this.button = appCompatImageButton;
        this.frame = frameLayout;
    }
}
