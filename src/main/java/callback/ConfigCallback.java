package callback;

/**
 * Receives a configuration that a ConfigLoader applies.
 */
public interface ConfigCallback {
}
