/*
 * Holds the views of one row. bind looks up five children by id in an already inflated view.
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
 * Views of one recommended or slide row (my_wallpaper_item_product_recommended).
 */
public final class RecommendedItemBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final TextView videoIcon;
    public final TextView num1;
    public final TextView num2;
    public final LinearLayout containerAds;

    public RecommendedItemBinding(FrameLayout root, ImageView image, TextView videoIcon, TextView num1, TextView num2, LinearLayout containerAds) {
        this.root = root;
        this.image = image;
        this.videoIcon = videoIcon;
        this.num1 = num1;
        this.num2 = num2;
        this.containerAds = containerAds;
    }

    public static RecommendedItemBinding bind(View view) {
        // The root must be a FrameLayout or the cast throws. findChildViewById returns null for a
        // missing id, and that null is stored unchecked, so callers must expect null fields for
        // ids the layout lacks.
        return new RecommendedItemBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.image),
                ViewBindings.findChildViewById(view, R.id.video_icon), ViewBindings.findChildViewById(view, R.id.num1),
                ViewBindings.findChildViewById(view, R.id.num2), ViewBindings.findChildViewById(view, R.id.container_ads));
    }
}
