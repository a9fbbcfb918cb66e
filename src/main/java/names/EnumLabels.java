/*
 * Maps 1 to 4 onto their names; any other value, 0 included, gives the four-letter text "null",
 * not a null reference.
 */
package names;

/**
 * Names of the backend status constants kept as ints.
 */
public final class EnumLabels {
    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }
}
