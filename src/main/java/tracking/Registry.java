package tracking;

import android.os.SystemClock;

/**
 * Provides the monotonic clock (time since boot).
 */
public final class Registry implements ia.a_2<Tracker> {
    public static final class Holder {
        public static final Registry INSTANCE = new Registry();
    }

    @Override
    public final Tracker get() {
        return SystemClock::elapsedRealtime;
    }
}
