/*
 * Holds the two views of one label cell, the cell's root layout and its preview image, as final
 * fields set once by the constructor.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** One cell of the label list (my_wallpaper_photo_editor_item_label_component). */
public final class LabelItemBinding {
    public final LinearLayout root;
    public final ImageView preview;

    public LabelItemBinding(LinearLayout root, ImageView preview) {
        this.root = root;
        this.preview = preview;
    }
}
