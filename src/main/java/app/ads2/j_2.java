package app.ads2;

/**
 * Listener a mediation adapter reports its banner events to.
 */
public interface j_2 {
}
