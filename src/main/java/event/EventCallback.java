/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package event;

public interface EventCallback {
    void handle(EventPayload payload);
}
