/*
 * Gives each thread its own value on first get: a Long zero when type is 0, otherwise a
 * SecureRandom that has already produced one long.
 */
package app.dynamite;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomSeedLocal extends ThreadLocal {
    public final int type;

    public RandomSeedLocal(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        if (this.type != 0) {
            Random secureRandom = new SecureRandom();
            secureRandom.nextLong();
            return secureRandom;
        }
        return Long.valueOf(0);
    }
}
