package di;

/**
 * Provides one value, such as the application context.
 */
public interface ValueProvider<T> extends ia.a_2<T> {
}
