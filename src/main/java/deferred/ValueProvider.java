/*
 * get returns a plain Object, so callers must cast the value.
 */
package deferred;

public interface ValueProvider {
    Object get();
}
