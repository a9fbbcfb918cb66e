/*
 * An immutable data transport Event wrapping a Message payload, with a null code and DEFAULT
 * priority. equals, hashCode and toString cover exactly these three values. As a result, an
 * instance equals any other transport Event that carries an equal payload, no code and default
 * priority.
 */
package app.transport;

import com.google.android.datatransport.Priority;

import fa.Message;

public final class Event<T> extends com.google.android.datatransport.Event<T> {
    public final Integer code = null;
    public final T payload;
    public final Priority priority = Priority.DEFAULT;

    public Event(Message message) {
        // The Message is cast to T without a runtime check.
        this.payload = (T) message;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any data transport Event with the same code, payload and priority. The
        // payload must be non-null here and in hashCode.
        if (obj instanceof com.google.android.datatransport.Event) {
            com.google.android.datatransport.Event eventBase = (com.google.android.datatransport.Event) obj;
            // The negated first clause is true when the codes match, with two nulls counting as a
            // match.
            if (!(this.code == null ? eventBase.getCode() != null : !this.code.equals(eventBase.getCode())) && this.payload.equals(eventBase.getPayload()) && this.priority.equals(eventBase.getPriority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int codeHash = this.code == null ? 0 : this.code.hashCode();
        // With a null code: 0 ^ 1000003 = 1000003, times 1000003, XOR the payload hash, times
        // 1000003, XOR the priority hash. Overflow wraps silently in int arithmetic.
        return ((((codeHash ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Event{code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", payload=");
        stringBuilder.append(this.payload);
        stringBuilder.append(", priority=");
        stringBuilder.append(this.priority);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
