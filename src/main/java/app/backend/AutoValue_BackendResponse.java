/*
 * Carries a backend reply's int-coded status and the wait in milliseconds before the next request,
 * with value equality, hashing and a labelled string form. The status is compared and hashed
 * through IntEnums and printed through EnumLabels instead of as a raw number, so all three methods
 * treat it the same way.
 */
package app.backend;

import enums.IntEnums;
import names.EnumLabels;

public final class AutoValue_BackendResponse extends BackendResponse {

    public final int status;

    public final long nextRequestWaitMillis;

    public AutoValue_BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 is rejected with NullPointerException("Null status"), so 0 serves as the
        // absent value and every built instance holds a nonzero status.
        if (status != 0) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        throw new NullPointerException("Null status");
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse response = (BackendResponse) obj;
            if (IntEnums.equal(this.status, response.getStatus())) {
                if (this.nextRequestWaitMillis == response.getNextRequestWaitMillis()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int statusHash = (IntEnums.hash(this.status) ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits by XORing its high and low halves. For example, 2^32
        // + 5 gives a high half of 1, and 1 ^ 5 = 4 after the cast to int.
        return statusHash ^ ((int) (waitMillis ^ (waitMillis >>> 32)));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=");
        builder.append(EnumLabels.statusName(this.status));
        builder.append(", nextRequestWaitMillis=");
        builder.append(this.nextRequestWaitMillis);
        builder.append("}");
        return builder.toString();
    }
}
