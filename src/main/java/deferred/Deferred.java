/*
 * Declares the callback that receives a ValueProvider once the value is ready.
 */
package deferred;

/**
 * A value that becomes available later; callbacks receive its provider.
 */
public interface Deferred {
    interface ResultCallback {
        void onResult(ValueProvider provider);
    }
}
