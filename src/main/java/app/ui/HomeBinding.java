/*
 * Holds the home page views. inflate builds the layout and looks each view up by id in the new
 * tree.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.wallpaper_mutelu.R;

/**
 * Views of the home page (my_wallpaper_fragment_home): the hot product, the section list and the
 * hot tags.
 */
public final class HomeBinding {
    public final LinearLayout root;
    public final TextView hotProductTitle;
    public final ImageView hotProductImage;
    public final View hotProductView;
    public final LinearLayout listHomeProduct;
    public final RecyclerView containerTag;
    public final TextView tagTitle;

    public HomeBinding(LinearLayout root, TextView hotProductTitle, ImageView hotProductImage, View hotProductView, LinearLayout listHomeProduct, RecyclerView containerTag, TextView tagTitle) {
        this.root = root;
        this.hotProductTitle = hotProductTitle;
        this.hotProductImage = hotProductImage;
        this.hotProductView = hotProductView;
        this.listHomeProduct = listHomeProduct;
        this.containerTag = containerTag;
        this.tagTitle = tagTitle;
    }

    public static HomeBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must place binding.root itself.
        View view = layoutInflater.inflate(R.layout.my_wallpaper_fragment_home, null, false);
        // The root must be a LinearLayout or the cast throws. findViewById returns null for a
        // missing id and nothing checks for it; each result is cast to its field's type.
        return new HomeBinding((LinearLayout) view, view.findViewById(R.id.hot_product_title), view.findViewById(R.id.hot_product_image),
                view.findViewById(R.id.hot_product_view), view.findViewById(R.id.list_home_product), view.findViewById(R.id.container_tag),
                view.findViewById(R.id.tag_title));
    }
}
