package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;

public final class ProductItemBinding {
    public final RecyclerView list;
    public final LinearLayout root;
    public final TextView title;

    public ProductItemBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.root = linearLayout;
        this.list = recyclerView;
        this.title = textView;
    }

    public static ProductItemBinding inflate(LayoutInflater layoutInflater) {
        ProductItemBinding productItemBinding;
        // Inflated without a parent and not attached; the caller must add the root view itself.
        View inflate = layoutInflater.inflate(R.layout.my_wallpaper_inc_home_product, null, false);
        // i holds the id being looked up, so the exception names the first view not found.
        int i = R.id.list_view;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_view);
        if (list != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (title != null) {
                // The root must be a LinearLayout or this cast throws ClassCastException.
                productItemBinding = new ProductItemBinding((LinearLayout) inflate, list, title);
                return productItemBinding;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
