package event;

/**
 * An event handed to an EventCallback.
 */
public interface EventPayload {
}
