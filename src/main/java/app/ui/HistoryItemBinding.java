/*
 * Holds the views of one row. bind finds the child views by id in an already inflated row.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;

/**
 * Views of one favourites or history row (my_wallpaper_item_product_history).
 */
public final class HistoryItemBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final TextView videoIcon;
    public final LinearLayout containerAds;
    public final TextView remove;

    public HistoryItemBinding(FrameLayout root, ImageView image, TextView videoIcon, LinearLayout containerAds, TextView remove) {
        this.root = root;
        this.image = image;
        this.videoIcon = videoIcon;
        this.containerAds = containerAds;
        this.remove = remove;
    }

    public static HistoryItemBinding bind(View view) {
        // The root must be a FrameLayout or the cast throws. findChildViewById returns null for a
        // missing id, and nothing checks for it, so such a field stays null.
        return new HistoryItemBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.image),
                ViewBindings.findChildViewById(view, R.id.video_icon), ViewBindings.findChildViewById(view, R.id.container_ads),
                ViewBindings.findChildViewById(view, R.id.remove));
    }
}
