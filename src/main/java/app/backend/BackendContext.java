/*
 * Immutable holder passed to a backend when it is created. It keeps the application context and
 * two separate clocks, so callers can read wall time and monotonic time independently.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What a backend is created with: the application context and the wall and monotonic clocks.
 */
public final class BackendContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public BackendContext(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
