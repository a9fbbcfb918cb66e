/*
 * Serves two callbacks with three stored objects whose roles differ between them. A reports
 * whether a web view finished loading: on success it hands the request's a.a to the view from r()
 * and calls d() on the callback, otherwise it fails the callback with a y91 error. d records a
 * newly loaded engine in the shared yz holder while holding its lock.
 */
package app.ui;

import android.view.ViewGroup;

import q5.f1_2;

import t6.bq1;
import t6.bs;
import t6.cz;
import t6.ee0;
import t6.ff0;
import t6.ha0;
import t6.la0;
import t6.rx0;
import t6.up1;
import t6.xz;
import t6.y91;
import t6.yz;

public final class JsEngineLoader implements la0, ff0 {
    public final Object engine;
    public final Object target;
    public final Object holder;

    public JsEngineLoader(yz holder, xz engine, up1 target) {
        this.holder = holder;
        this.engine = engine;
        this.target = target;
    }

    @Override
    public final void A(boolean loaded) {
        rx0 request = (rx0) this.engine;
        ee0 webViewHolder = (ee0) this.target;
        ha0 callback = (ha0) this.holder;
        if (loaded) {
            // Both the value and r() are null-checked, so a missing one skips this step but
            // success is still reported.
            if (request.a.a != null && webViewHolder.r() != null) {
                webViewHolder.r().x4(request.a.a);
            }
            callback.d();
            return;
        }
        request.getClass();
        callback.b(new y91(1, "Html video Web View failed to load."));
    }

    public JsEngineLoader(Object engine, ViewGroup viewGroup, Object holder) {
        this.engine = engine;
        this.target = viewGroup;
        this.holder = holder;
    }

    @Override
    public final void d(Object obj) {
        cz loadedEngine = (cz) obj;
        // Every change to the holder happens under its a lock, so other code locking it sees g, f
        // and the listener update as one step.
        synchronized (((yz) this.holder).a) {
            Object state = this.holder;
            ((yz) state).g = 0;
            xz previous = ((yz) state).f;
            // The previous engine gets l() only when it exists and differs from the new one, so
            // loading the same engine again leaves it alone.
            if (previous != null && ((xz) this.engine) != previous) {
                f1_2.k("New JS engine is loaded, marking previous one as destroyable.");
                ((yz) this.holder).f.l();
            }
            ((yz) this.holder).f = (xz) this.engine;
            // The listener step runs only when the bs.d flag is true and a listener is set.
            if (((Boolean) bs.d.d()).booleanValue()) {
                bq1 listener = ((yz) this.holder).e;
                if (listener != null) {
                    up1 tracker = (up1) this.target;
                    tracker.u0(true);
                    listener.b(tracker.l());
                }
            }
        }
    }
}
