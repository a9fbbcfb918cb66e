/*
 * Serves two roles from the same eight fields: a holder for the detail screen's views, inflated
 * from my_wallpaper_activity_detail and read through typed getters, or a factory whose e() asks
 * eight providers for values and assembles an i0_2. In the factory form the content provider is
 * not asked for a value; it goes through a0_2.b and is handed over as a y_2, while the other seven
 * are resolved on every call. The constructor fixes the role, and the getters and e() each cast
 * the fields to their own role's types.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.midebex.wallpaper_mutelu.R;

import a9.a0_2;
import a9.b0_2;
import a9.y_2;
import v8.d1_2;
import v8.f1_2;
import v8.g0_2;
import v8.i0_2;
import v8.i1_2;
import v8.o1_2;
import v8.s0_2;
import v8.u0_2;

/* Holds either the detail screen's views or eight providers, depending on the constructor used. */
public final class DetailProvider implements b0_2 {
    /**
     * Each field holds a view in the view form and a b0_2 in the provider form; the names follow
     * the view form.
     */
    public final Object rootLayout;
    public final Object contentLayout;
    public final Object bottomLayout;
    public final Object controlsLayout;
    public final Object appBar;
    public final Object imageView;
    public final Object toolbar;
    public final Object surfaceView;

    public DetailProvider(LinearLayout rootLayout, LinearLayout contentLayout, LinearLayoutCompat controlsLayout, AppBarLayout appBar, BigImageView imageView, LinearLayout bottomLayout, Toolbar toolbar, SurfaceView surfaceView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.controlsLayout = controlsLayout;
        this.appBar = appBar;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.surfaceView = surfaceView;
    }

    /**
     * Inflated with no parent; the root must be a LinearLayout, and the other seven views are
     * looked up without null checks, so a missing id leaves that field null.
     */
    public static DetailProvider inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.my_wallpaper_activity_detail, null, false);
        return new DetailProvider((LinearLayout) root, root.findViewById(R.id.detail_content), root.findViewById(R.id.detail_edit), root.findViewById(R.id.detail_app_bar), root.findViewById(R.id.detail_image), root.findViewById(R.id.detail_loading), root.findViewById(R.id.detail_toolbar), root.findViewById(R.id.detail_surface));
    }

    // The detail screen reads the views by these names.
    public LinearLayout getHeaderProvider() { return (LinearLayout) rootLayout; }
    /**
     * These getters cast to view types, so they work only on instances from the view constructor;
     * on a provider-built instance they throw ClassCastException.
     */
    public Toolbar getIconProvider() { return (Toolbar) toolbar; }
    public SurfaceView getSurfaceProvider() { return (SurfaceView) surfaceView; }
    public BigImageView getMediaProvider() { return (BigImageView) imageView; }
    public LinearLayout getFooterProvider() { return (LinearLayout) bottomLayout; }
    public LinearLayoutCompat getToolbarProvider() { return (LinearLayoutCompat) controlsLayout; }

    /**
     * The parameter order differs from the view constructor: the bottom provider comes third,
     * before controls.
     */
    public DetailProvider(b0_2 rootProvider, b0_2 contentProvider, b0_2 bottomProvider, b0_2 controlsProvider, b0_2 appBarProvider, b0_2 imageProvider, b0_2 toolbarProvider, b0_2 surfaceProvider) {
        this.rootLayout = rootProvider;
        this.contentLayout = contentProvider;
        this.bottomLayout = bottomProvider;
        this.controlsLayout = controlsProvider;
        this.appBar = appBarProvider;
        this.imageView = imageProvider;
        this.toolbar = toolbarProvider;
        this.surfaceView = surfaceProvider;
    }

    @Override
    public final Object e() {
        // Providers are asked in field order, root first and surface last, and every call to e()
        // asks them again, so nothing is cached here.
        Object rootValue = ((b0_2) this.rootLayout).e();
        // The content provider alone goes through a0_2.b, and the resulting y_2 is what i0_2
        // receives in place of a resolved value.
        y_2 contentLazy = a0_2.b((b0_2) this.contentLayout);
        Object bottomValue = ((b0_2) this.bottomLayout).e();
        Object controlsValue = ((b0_2) this.controlsLayout).e();
        Object appBarValue = ((b0_2) this.appBar).e();
        Object imageValue = ((b0_2) this.imageView).e();
        Object toolbarValue = ((b0_2) this.toolbar).e();
        Object surfaceValue = ((b0_2) this.surfaceView).e();
        // The casts fix each provider's expected result type; a provider returning another type
        // fails here with ClassCastException.
        return new i0_2((s0_2) rootValue, contentLazy, (g0_2) bottomValue, (o1_2) controlsValue, (d1_2) appBarValue, (f1_2) imageValue, (i1_2) toolbarValue, (u0_2) surfaceValue);
    }
}
