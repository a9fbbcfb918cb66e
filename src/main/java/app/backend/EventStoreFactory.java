package app.backend;

import android.content.Context;

import di.Listener;
import di.ValueProvider;
import ia.a_2;
import tracking.Registry;
import tracking.Tracker;
import tracking.TrackerSource;

public final class EventStoreFactory implements Listener {

    public final a_2<Context> contextProvider;

    public final a_2<Tracker> trackerProvider;

    public final a_2<Tracker> registryProvider;

    /**
     * Only the context comes from the caller; the tracker and registry providers are always the
     * shared holder instances.
     */
    public EventStoreFactory(ValueProvider contextProvider) {
        TrackerSource trackerSource = TrackerSource.Holder.INSTANCE;
        Registry registry = Registry.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerSource;
        this.registryProvider = registry;
    }

    @Override
    public final Object get() {
        // Each call builds a new BackendContext from fresh provider values; nothing is cached.
        return new BackendContext(this.contextProvider.get(), this.trackerProvider.get(), this.registryProvider.get());
    }
}
