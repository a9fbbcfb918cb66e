/*
 * The reference starts as null and can be read or swapped atomically from any thread.
 */
package holders;

import java.util.concurrent.atomic.AtomicReference;

import primary.PrimaryComponent;

public final class PrimaryComponentHolder {
    public final AtomicReference<PrimaryComponent> reference = new AtomicReference<>();
}
