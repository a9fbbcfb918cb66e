/*
 * Builds a new i1_2 on every call to e(), from the first provider's value, the middle provider
 * passed through a0_2.b as a y_2, and the third provider's value.
 */
package app.ui;

import a9.a0_2;
import a9.b0_2;
import a9.y_2;
import v8.i1_2;
import v8.v_2;

public final class TripleProvider implements b0_2 {
    public final Object firstProvider;
    public final Object lazyProvider;
    public final Object thirdProvider;

    public TripleProvider(Object firstProvider, Object lazyProvider, Object thirdProvider) {
        this.firstProvider = firstProvider;
        this.lazyProvider = lazyProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object e() {
        Object first = ((b0_2) this.firstProvider).e();
        // The middle provider is not asked for a value here; the y_2 from a0_2.b is what i1_2
        // receives.
        y_2 lazy = a0_2.b((b0_2) this.lazyProvider);
        x8.c_2 third = (x8.c_2) ((b0_2) this.thirdProvider).e();
        return new i1_2((v_2) first, lazy, third);
    }
}
