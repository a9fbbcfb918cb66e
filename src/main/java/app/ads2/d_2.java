/*
 * One callback method, a, receives the error value given on failure.
 */
package app.ads2;

/**
 * Told when an ad fails to load.
 */
public interface d_2 {
    void a(h5.a_2 error);
}
