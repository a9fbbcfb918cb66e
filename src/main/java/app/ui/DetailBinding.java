package app.ui;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds the detail screen's views, plus a PingCallback and an AdLoadCallback stored next to them.
 */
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
     * The fifteen arguments are assigned by position: root, header, controls, icon, title, arrow,
     * handler, body, subtitle, loader, footer, toolbar, video view, caption, footer container.
     * Swapping two views of the same type still compiles.
     */
    public DetailBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat, ImageView imageView, TextView textView, ImageView imageView2, PingCallback pingCallback, LinearLayout linearLayout3, TextView textView2, AdLoadCallback adLoadCallback, TextView textView3, Toolbar toolbar, SurfaceView surfaceView, TextView textView4, LinearLayout linearLayout4) {
        this.root = linearLayout;
        this.header = linearLayout2;
        this.controls = linearLayoutCompat;
        this.icon = imageView;
        this.title = textView;
        this.arrow = imageView2;
        this.actionHandler = pingCallback;
        this.body = linearLayout3;
        this.subtitle = textView2;
        this.loader = adLoadCallback;
        this.footer = textView3;
        this.toolbar = toolbar;
        this.videoView = surfaceView;
        this.caption = textView4;
        this.footerContainer = linearLayout4;
    }
}
