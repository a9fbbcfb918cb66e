/*
 * Captures one event's origin, name and parameters, so that logging it can be handed to
 * EventDispatcher.dispatch and run later on that dispatcher's executor.
 */
package dispatch;

import android.os.Bundle;

/**
 * Logs one event on the dispatcher.
 */
public final class FcmEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final String origin;
    public final String name;
    public final Bundle params;

    public FcmEventTask(EventDispatcher dispatcher, String origin, String name, Bundle params) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        this.dispatcher.logEvent(this.origin, this.name, this.params);
    }
}
