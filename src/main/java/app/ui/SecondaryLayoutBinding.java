package app.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has the same shape as MainLayoutBinding but is its own type; the four views are set once.
 */
public final class SecondaryLayoutBinding {
    public final CoordinatorLayout coordinator;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public SecondaryLayoutBinding(CoordinatorLayout coordinator, LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
        this.coordinator = coordinator;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
