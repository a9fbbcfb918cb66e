/*
 * Plain holder for one overlay component's views. The constructor stores them as given, with no
 * lookups or null checks.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of one overlay component (my_wallpaper_photo_editor_component_layout): the bitmap inside
 * its container and the done, edit, remove and zoom controls.
 */
public final class ComponentBinding {
    public final FrameLayout root;
    public final LinearLayout container;
    public final LinearLayout done;
    public final LinearLayout edit;
    public final ImageView image;
    public final LinearLayout remove;
    public final View rootLayout;
    public final LinearLayout zoom;

    /**
     * root and rootLayout are separate fields. The six LinearLayout arguments are matched only by
     * position.
     */
    public ComponentBinding(FrameLayout root, LinearLayout container, LinearLayout done, LinearLayout edit, ImageView image, LinearLayout remove, View rootLayout, LinearLayout zoom) {
        this.root = root;
        this.container = container;
        this.done = done;
        this.edit = edit;
        this.image = image;
        this.remove = remove;
        this.rootLayout = rootLayout;
        this.zoom = zoom;
    }
}
