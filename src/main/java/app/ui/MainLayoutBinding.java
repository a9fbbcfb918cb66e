/*
 * Holds the four views of the my_wallpaper_activity_products layout, built by inflate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.wallpaper_mutelu.R;

public final class MainLayoutBinding {
    public final CoordinatorLayout coordinator;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public MainLayoutBinding(CoordinatorLayout coordinator, LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
        this.coordinator = coordinator;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    // The grid screen's layout; container holds the banner.
    public static MainLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller adds the root; the root must be
        // a CoordinatorLayout or the cast throws.
        View view = layoutInflater.inflate(R.layout.my_wallpaper_activity_products, null, false);
        // The three child lookups use findViewById without null checks, so a missing id leaves
        // that field null instead of failing here.
        return new MainLayoutBinding((CoordinatorLayout) view, view.findViewById(R.id.container), view.findViewById(R.id.list_view), view.findViewById(R.id.toolbar));
    }
}
