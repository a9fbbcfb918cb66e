/*
 * A single method with no arguments or result that implementers supply as a callback.
 */
package app.ads2;

public interface Callback {
    void onComplete();
}
