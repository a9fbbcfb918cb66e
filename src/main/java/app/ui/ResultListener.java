/*
 * Stores two objects and implements pv0; d casts its argument to cm2, so a value of another type
 * throws ClassCastException.
 */
package app.ui;

import t6.bm2;
import t6.cm2;
import t6.ho;
import t6.pv0;

public final class ResultListener implements pv0 {
    public final Object first;
    public final Object second;

    public ResultListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ResultListener(bm2 entry, ho handler) {
        this.first = entry;
        this.second = handler;
    }

    @Override
    public final void d(Object obj) {
        cm2 result = (cm2) obj;
    }
}
