/*
 * Captures one user property's origin, name and value, so that setting it can be passed to
 * EventDispatcher.dispatch and applied later on the dispatcher's executor, replacing any earlier
 * value under the same name.
 */
package dispatch;

/**
 * Sets one user property on the dispatcher.
 */
public final class FcmUserPropertyTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final String origin;
    public final String name;
    public final Object value;

    public FcmUserPropertyTask(EventDispatcher dispatcher, String origin, String name, Object value) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        this.dispatcher.setUserProperty(this.origin, this.name, this.value);
    }
}
