/*
 * Pairs two objects and, through zza_2, builds an ld0 from the rd0 in first and the value of the
 * gh1 in second.
 */
package app.ui;

import f7.g3_2;

import t6.ci1;
import t6.cm2;
import t6.gh1;
import t6.in0;
import t6.ld0;
import t6.pv0;
import t6.rd0;

public final class SignalProvider implements gh1, pv0 {
    public final Object second;
    public final Object first;

    /**
     * The g3_2 goes into second and the string into first, the reverse of the generic
     * constructor's order.
     */
    public SignalProvider(g3_2 settings, String str) {
        this.second = settings;
        this.first = str;
    }

    @Override
    public final void d(Object obj) {
        cm2 result = (cm2) obj;
    }

    @Override
    public final ci1 zza_2() {
        rd0 source = (rd0) this.first;
        gh1 delegate = (gh1) this.second;
        // The delegate's zza_2 runs on every call, and source is passed twice, once as is and once
        // inside an in0.
        return new ld0(source.r, delegate.zza_2(), source.E, source.F, source, new in0(source));
    }

    public SignalProvider(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
