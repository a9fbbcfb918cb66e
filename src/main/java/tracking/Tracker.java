package tracking;

/**
 * A clock, in milliseconds.
 */
public interface Tracker {
    long getTime();
}
