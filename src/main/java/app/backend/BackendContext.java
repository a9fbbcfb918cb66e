package app.backend;

import android.content.Context;

import tracking.Tracker;

/**
 * What a backend is created with: the application context and the wall and monotonic clocks.
 */
public final class BackendContext {
    public final Context applicationContext;
    public final Tracker wallClock;
    public final Tracker monotonicClock;

    public BackendContext(Context applicationContext, Tracker wallClock, Tracker monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
