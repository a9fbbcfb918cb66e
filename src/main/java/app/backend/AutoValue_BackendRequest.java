/*
 * Carries a batch of transport events plus an extras byte array, with value-based equality,
 * hashing and a readable string form. Equality, hashing and toString all treat the extras by
 * content rather than by reference, so two requests built from separate arrays holding the same
 * bytes compare equal and hash alike.
 */
package app.backend;

import java.util.Arrays;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

public final class AutoValue_BackendRequest extends BackendRequest {

    public final Iterable<EventInternal> events;

    public final byte[] extras;

    public AutoValue_BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable<EventInternal> getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest request = (BackendRequest) obj;
            if (this.events.equals(request.getEvents())) {
                // When the other object is also this class, its extras field is read directly
                // instead of through getExtras. Arrays.equals counts two null arrays as equal.
                if (Arrays.equals(this.extras, request instanceof AutoValue_BackendRequest ? ((AutoValue_BackendRequest) request).extras : request.getExtras())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the events hash and the extras content hash with the 1000003 multiplier and XOR,
        // so objects that are equal by equals always get the same hash.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendRequest{events=");
        builder.append(this.events);
        builder.append(", extras=");
        builder.append(Arrays.toString(this.extras));
        builder.append("}");
        return builder.toString();
    }
}
