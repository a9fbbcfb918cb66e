/*
 * One shared EventCallback, reached through INSTANCE, whose handle throws rather than returning.
 */
package app.analytics;

import event.EventCallback;
import event.EventPayload;

public final class NullEventListener implements EventCallback {
    public static final NullEventListener INSTANCE = new NullEventListener();

    @Override
    public final void handle(EventPayload payload) {
        throw null;
    }
}
