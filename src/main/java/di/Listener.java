package di;

/**
 * A factory: a provider that builds its value on each get().
 */
public interface Listener<T> extends ia.a_2<T> {
}
