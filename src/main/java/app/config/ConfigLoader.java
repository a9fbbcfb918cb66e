/*
 * Contract for a named component that acts through apply, given a ConfigCallback.
 */
package app.config;

import callback.ConfigCallback;

public interface ConfigLoader {
    String getName();

    void apply(ConfigCallback callback);
}
