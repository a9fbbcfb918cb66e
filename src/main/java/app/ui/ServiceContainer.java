/*
 * Holds either a set of providers or the photo editor's views, depending on the constructor. The
 * first constructor passes the context and settings through oj2.b, turns three factories into
 * providers with mj2.c, and joins them with suppliers from config into serviceProvider. The second
 * stores eleven views in the same final fields and also fills the five mutable view fields the
 * editor reads.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import o5.d4_2;

import t6.cr;
import t6.lg0;
import t6.mj2;
import t6.oj2;
import t6.ok1;
import t6.ot0;
import t6.vj2;

public final class ServiceContainer {
    public final Object context;
    public final Object settings;
    public final Object key;
    public final Object self;
    public final Object contextProvider;
    public final Object settingsProvider;
    public final Object dataProvider;
    public final Object config;
    public final Object executorProvider;
    public final Object serviceProvider;
    public final Object clockProvider;
    // View form: the photo editor reads its preview, scroll view, component frame and text sheet
    // under these names.
    public Object previewImage, scrollView, componentContainer, overlayContainer, textInclude;

    public ServiceContainer(lg0 config, Context context, String key, d4_2 settings) {
        // In this form self is the instance itself; in the view form it holds tabContainer.
        this.self = this;
        this.config = config;
        this.context = context;
        this.settings = settings;
        this.key = key;
        // Created before serviceProvider because ok1 receives both, cast to vj2, along with the
        // three mj2.c providers.
        this.contextProvider = oj2.b(context);
        this.settingsProvider = oj2.b(settings);
        vj2 coroutineProvider = config.l;
        this.dataProvider = mj2.c(new ot0(coroutineProvider, 2));
        this.executorProvider = mj2.c(f.e_2.T);
        this.clockProvider = mj2.c(cr.q);
        vj2 contextSupplier = config.m;
        oj2 contextProvider = config.L;
        // Argument order to ok1: the context provider, config.m, the settings provider, config.L,
        // then the data, executor and clock providers.
        this.serviceProvider = mj2.c(new ok1((vj2) this.contextProvider, contextSupplier, (vj2) this.settingsProvider, contextProvider, (vj2) this.dataProvider, (vj2) this.executorProvider, (vj2) this.clockProvider));
    }

    public ServiceContainer(ConstraintLayout root, LinearLayout header, LinearLayout adContainer, FrameLayout tabContainer, CoordinatorLayout coordinator, TextIncludeBinding searchBar, PlayerControlsBinding overlay,
            LinearLayout filterChips, ImageView filterHandle, ScrollView chipScroll, ImageView filterView) {
        this.context = root;
        this.settings = header;
        this.key = adContainer;
        this.self = tabContainer;
        this.contextProvider = coordinator;
        this.settingsProvider = searchBar;
        this.dataProvider = overlay;
        this.config = filterChips;
        this.executorProvider = filterHandle;
        this.serviceProvider = chipScroll;
        this.clockProvider = filterView;
        // The view fields alias final ones: previewImage is the same view as clockProvider,
        // scrollView as serviceProvider, textInclude as settingsProvider, and both
        // componentContainer and overlayContainer as self.
        this.previewImage = filterView;
        this.scrollView = chipScroll;
        this.componentContainer = this.overlayContainer = tabContainer;
        this.textInclude = searchBar;
    }
}
