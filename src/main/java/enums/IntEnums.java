/*
 * Since null is stored as 0, null equals only null and hashes to 0.
 */
package enums;

/**
 * Equality and hash of enum constants kept as ints (1 = the first constant, 0 = null).
 */
public final class IntEnums {
    public static boolean equal(int a, int b) {
        return a == b;
    }

    public static int hash(int value) {
        return value;
    }
}
