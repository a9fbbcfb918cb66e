/*
 * Picks its behaviour in d by type: type 1 only casts the result to cm2, and any other type passes
 * the wm0 in second to the result's s method.
 */
package app.ui;

import t6.cm2;
import t6.pv0;
import t6.wm0;

public final class SwitchingListener implements pv0 {
    // Selects which of the merged listener behaviours runs.
    public final int type;
    public final Object first;
    public final Object second;

    public SwitchingListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 1: {
                cm2 result = (cm2) obj;
                return;
            }
            default: {
                wm0 listener = (wm0) this.second;
                ((cm2) obj).s(listener);
                int state = listener.a;
                return;
            }
        }
    }
}
