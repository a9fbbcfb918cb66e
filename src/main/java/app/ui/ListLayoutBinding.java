/*
 * Keeps a LinearLayoutCompat container and a RecyclerView as final fields, set once by the
 * constructor with no lookups or null checks.
 */
package app.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(ConstraintLayout constraintLayout, LinearLayoutCompat container, RecyclerView recyclerView) {
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
