/*
 * Value type naming an encoding; the name must not be null, and two instances are equal exactly
 * when their names are equal.
 */
package app.transport;

import ea.Text;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes; the XOR with 1000003 follows the same mixing as Event's
        // hashCode.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return Text.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
