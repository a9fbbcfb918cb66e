package app.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the main screen's four views; each is set once from the constructor, with no null checks.
 */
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
}
