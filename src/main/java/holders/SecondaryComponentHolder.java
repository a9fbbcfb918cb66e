/*
 * Its reference is null until set, and AtomicReference makes each get, set or compare-and-set
 * atomic across threads.
 */
package holders;

import java.util.concurrent.atomic.AtomicReference;

import secondary.SecondaryComponent;

public final class SecondaryComponentHolder {
    public final AtomicReference<SecondaryComponent> reference = new AtomicReference<>();
}
