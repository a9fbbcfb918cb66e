package tracking;

/**
 * Provides the wall clock.
 */
public final class TrackerSource implements ia.a_2<Tracker> {
    public static final class Holder {
        public static final TrackerSource INSTANCE = new TrackerSource();
    }

    @Override
    public final Tracker get() {
        return System::currentTimeMillis;
    }
}
