/*
 * Gives typed access to the six views of one product grid row, looked up once by bind from an
 * already inflated view.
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
 * Views of one product grid row (my_wallpaper_item_product).
 */
public final class ProductItemBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final TextView videoIcon;
    public final LinearLayout viewCountContainer;
    public final TextView viewCount;
    public final LinearLayout containerAds;

    public ProductItemBinding(FrameLayout root, ImageView image, TextView videoIcon, LinearLayout viewCountContainer, TextView viewCount, LinearLayout containerAds) {
        this.root = root;
        this.image = image;
        this.videoIcon = videoIcon;
        this.viewCountContainer = viewCountContainer;
        this.viewCount = viewCount;
        this.containerAds = containerAds;
    }

    /**
     * Unlike NativeAdBinding.bindView, no lookup is checked, so an absent child becomes a null
     * field; view itself must be a FrameLayout or the cast throws.
     */
    public static ProductItemBinding bind(View view) {
        // findChildViewById searches only the children of view, so the same ids used elsewhere on
        // the screen are not picked up.
        return new ProductItemBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.image),
                ViewBindings.findChildViewById(view, R.id.video_icon), ViewBindings.findChildViewById(view, R.id.view_count_container),
                ViewBindings.findChildViewById(view, R.id.view_count), ViewBindings.findChildViewById(view, R.id.container_ads));
    }
}
