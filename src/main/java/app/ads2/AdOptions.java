/*
 * Final AdBase subclass built from a boolean and two ints, with parameters non-null by default.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdOptions extends AdBase {
    public AdOptions(boolean z, int i, int i2) {
    }
}
