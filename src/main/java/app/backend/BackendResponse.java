/*
 * Subclasses supply both values; the status is one of the four codes listed above.
 */
package app.backend;

/**
 * A backend's answer: a status (1 OK, 2 transient error, 3 fatal error, 4 invalid payload) and
 * how long to wait before the next request.
 */
public abstract class BackendResponse {
    public abstract int getStatus();

    public abstract long getNextRequestWaitMillis();
}
