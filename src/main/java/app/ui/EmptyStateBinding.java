/*
 * Holds a root LinearLayout, a TextView and a RecyclerView as final fields, set once by the
 * constructor with no lookups or null checks.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateBinding {
    public final TextView emptyText;
    public final RecyclerView list;
    public final LinearLayout root;

    public EmptyStateBinding(LinearLayout root, TextView emptyText, RecyclerView list) {
        this.root = root;
        this.emptyText = emptyText;
        this.list = list;
    }
}
