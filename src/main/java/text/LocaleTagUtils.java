/*
 * Reads the script through java.util.Locale.getScript and returns it unchanged.
 */
package text;

import java.util.Locale;

public final class LocaleTagUtils {
    /**
     * The locale's script subtag, empty when it has none.
     */
    public static String getScript(Locale locale) {
        return locale.getScript();
    }
}
