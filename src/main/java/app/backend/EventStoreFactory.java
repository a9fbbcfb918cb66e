/*
 * Builds a BackendContext from a caller-supplied Android context and two clocks, a wall clock for
 * events and an uptime clock. Nothing is cached, so each call to get asks all three providers
 * again and returns a new BackendContext.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

public final class EventStoreFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<Clock> wallClockProvider;

    public final Provider<Clock> monotonicClockProvider;

    /**
     * Only the context comes from the caller; the wall and monotonic clock providers are always the
     * data transport runtime's shared clock factories.
     */
    public EventStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = TimeModule_EventClockFactory.create();
        this.monotonicClockProvider = TimeModule_UptimeClockFactory.create();
    }

    @Override
    public final Object get() {
        // The arguments go in the order context, event clock, uptime clock, so any change here
        // must follow the order of BackendContext's constructor.
        return new BackendContext(this.contextProvider.get(), this.wallClockProvider.get(), this.monotonicClockProvider.get());
    }
}
