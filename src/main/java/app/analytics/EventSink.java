/*
 * Two callbacks: one per named event with its Bundle, one per log-name change.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Receives analytics events and log name changes.
 */
public interface EventSink {
    void onEvent(String name, Bundle params);

    void onLogNameChanged(String value);
}
