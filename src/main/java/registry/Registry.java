/*
 * Declares no methods, and its nested Callback is empty as well.
 */
package registry;

public interface Registry {
    interface Callback {
    }
}
