/*
 * Pairs a font row's root layout with its text view; both fields are final and set only by the
 * constructor.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of the font list (my_wallpaper_photo_editor_item_text_component_font). */
public final class FontItemBinding {
    public final LinearLayout root;
    public final TextView text;

    public FontItemBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }
}
