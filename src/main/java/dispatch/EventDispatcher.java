/*
 * Queues work on the executor given at construction; FcmEventTask and FcmUserPropertyTask run
 * there and write into the two stores below. Both stores are concurrent collections, so any
 * executor thread may add to them.
 */
package dispatch;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Runs analytics tasks on the executor it is given and keeps what they log: events (origin, name,
 * parameters) and user properties by name.
 */
public final class EventDispatcher {
    public final Executor executor;
    /**
     * Each entry is {origin, name, params}, kept in call order.
     */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    /**
     * A later value for a name replaces the earlier one; a null name or value makes
     * ConcurrentHashMap throw.
     */
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public final void dispatch(Runnable task) {
        this.executor.execute(task);
    }

    public final void logEvent(String origin, String name, Bundle params) {
        this.events.add(new Object[]{origin, name, params});
    }

    public final void setUserProperty(String origin, String name, Object value) {
        this.userProperties.put(name, value);
    }
}
