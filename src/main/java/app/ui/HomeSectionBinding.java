/*
 * inflate is the checked way to build a section: it inflates the layout, finds the list and then
 * the title, and returns a binding only when both exist.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;

/**
 * Views of one home page section (my_wallpaper_inc_home_product): its title and its list.
 */
public final class HomeSectionBinding {
    public final RecyclerView list;
    public final LinearLayout root;
    public final TextView title;

    public HomeSectionBinding(LinearLayout root, RecyclerView list, TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    public static HomeSectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached; the caller must add the root view itself.
        View view = layoutInflater.inflate(R.layout.my_wallpaper_inc_home_product, null, false);
        // missingId holds the id being looked up, so the exception names the first view not found.
        int missingId = R.id.list_view;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_view);
        if (list != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                // The root must be a LinearLayout or this cast throws ClassCastException.
                return new HomeSectionBinding((LinearLayout) view, list, title);
            }
        }
        // getResourceName gives the full package:id/name form. For example, a missing title makes
        // the message end in id/title.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
