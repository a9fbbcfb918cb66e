/*
 * Holds the views of the related screen as final fields, filled once by inflate from
 * my_wallpaper_activity_related. Two fields are composite bindings: actionHandler pairs the tags
 * layout with its list, and loader pairs the products layout with its list, so both sub-lists are
 * reached through their second field. All other fields are plain views taken straight from
 * findViewById.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;

public final class DetailBinding {
    public final TextView title;
    public final LinearLayoutCompat controls;
    public final LinearLayout body;
    public final LinearLayout root;
    public final SurfaceView videoView;
    public final TextView caption;
    public final ImageView arrow;
    public final LinearLayout footerContainer;
    public final PingCallback actionHandler;
    public final LinearLayout header;
    public final Toolbar toolbar;
    public final TextView subtitle;
    public final TextView footer;
    public final ImageView icon;
    public final AdLoadCallback loader;

    /**
     * Stores each argument as given; nothing here checks for null, so a view missing from the
     * layout stays null.
     */
    public DetailBinding(LinearLayout root, LinearLayout header, LinearLayoutCompat controls, ImageView icon, TextView title, ImageView arrow, PingCallback actionHandler, LinearLayout body, TextView subtitle, AdLoadCallback loader, TextView footer, Toolbar toolbar, SurfaceView videoView, TextView caption, LinearLayout footerContainer) {
        this.root = root;
        this.header = header;
        this.controls = controls;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.actionHandler = actionHandler;
        this.body = body;
        this.subtitle = subtitle;
        this.loader = loader;
        this.footer = footer;
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.caption = caption;
        this.footerContainer = footerContainer;
    }

    /**
     * The related screen's layout: header is the loading overlay, icon the favourite button, arrow
     * the image, subtitle the save button, caption the detail button, footerContainer the native ad
     * container; the handler (tags) and the loader (related products) hold their lists in second.
     */
    public static DetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must set the returned root as
        // content; the root must be a LinearLayout or the cast throws.
        View view = layoutInflater.inflate(R.layout.my_wallpaper_activity_related, null, false);
        // The tags view is looked up once so the same instance is both the handler's first half
        // and the parent searched for its list_view.
        View tags = view.findViewById(R.id.tags_layout);
        // Only the products part is checked: bindContainer throws NullPointerException if
        // products_layout lacks a list_view, while every other missing view simply arrives as
        // null.
        return new DetailBinding((LinearLayout) view, view.findViewById(R.id.related_loading), view.findViewById(R.id.related_controls),
                view.findViewById(R.id.related_favorite), view.findViewById(R.id.title), view.findViewById(R.id.image),
                new PingCallback(tags, ViewBindings.findChildViewById(tags, R.id.list_view)), view.findViewById(R.id.related_body),
                view.findViewById(R.id.related_save), AdLoadCallback.bindContainer(view.findViewById(R.id.products_layout)),
                view.findViewById(R.id.related_heading), view.findViewById(R.id.toolbar), view.findViewById(R.id.related_surface),
                view.findViewById(R.id.related_detail), view.findViewById(R.id.related_ad_container));
    }
}
