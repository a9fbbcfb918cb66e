/*
 * The index lookup each backing list provides.
 */
package app.locale;

import java.util.Locale;

/**
 * The list behind a LocaleListCompat.
 */
public interface LocaleListBackend {
    Locale get(int index);
}
