/*
 * Wraps a list of locales in a backend chosen by API level: the platform LocaleList from Android
 * N, and an array-backed list before that. Lists are built from locale arrays or from
 * comma-separated language tags. Equality, hashing and printing all come from the backend.
 * LocaleUtils adds tag parsing and a rule for whether two locales are close enough to match.
 */
package app.locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import text.LocaleTagUtils;

public final class LocaleListCompat {
    /**
     * Built during class initialisation through forLocales, so its backend also follows the API
     * level. forLanguageTags returns this shared instance for null or empty input.
     */
    public static final LocaleListCompat EMPTY = forLocales(new Locale[0]);
    public final LocaleListBackend localeList;

    public static final class Api24Impl {
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getSystemDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList createLocaleList(Locale... locales) {
            return new LocaleList(locales);
        }
    }

    public LocaleListCompat(LocaleListBackend localeList) {
        this.localeList = localeList;
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        // LocaleList is constructed, through Api24Impl, only when the device runs API 24 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListCompat(new PlatformLocaleList(Api24Impl.createLocaleList(locales)));
        }
        return new LocaleListCompat(new ArrayLocaleList(locales));
    }

    public final Locale getLocale(int index) {
        return this.localeList.get(index);
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list != null && !list.isEmpty()) {
            // The limit of -1 keeps trailing empty tags, so "en-US,fr," gives three locales, the
            // last parsed from an empty tag. Tags are not trimmed before parsing.
            String[] tags = list.split(",", -1);
            int i = 0;
            Locale[] locales = new Locale[tags.length];
            while (i < locales.length) {
                locales[i] = LocaleUtils.parseTag(tags[i]);
                i++;
            }
            return forLocales(locales);
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.localeList.equals(((LocaleListCompat) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }

    public static final class LocaleUtils {
        /**
         * en-XA and ar-XB, which isEquivalent never matches with any other locale.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale parseTag(String tag) {
            return Locale.forLanguageTag(tag);
        }

        /**
         * The rules are checked in order. Equal locales match. A different language never matches.
         * A locale in PSEUDO_LOCALES only matches itself. Then the scripts decide, or the
         * countries when locale1 has no script.
         */
        public static boolean isEquivalent(Locale locale1, Locale locale2) {
            if (locale1.equals(locale2)) {
                return true;
            }
            if (!locale1.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            // locale1 is checked first. en-XA against en-US returns false after this loop, and
            // en-US against en-XA returns false after the second loop.
            Locale[] pseudoLocales1 = PSEUDO_LOCALES;
            int count1 = pseudoLocales1.length;
            int index2 = 0;
            boolean isPseudo = false;
            int index1 = 0;
            while (true) {
                if (index1 >= count1) {
                    break;
                } else if (pseudoLocales1[index1].equals(locale1)) {
                    isPseudo = true;
                    break;
                } else {
                    index1++;
                }
            }
            // isPseudo stays false when the second loop starts, because a hit in the first loop
            // has already returned.
            if (isPseudo) {
                return false;
            }
            Locale[] pseudoLocales2 = PSEUDO_LOCALES;
            int count2 = pseudoLocales2.length;
            while (true) {
                if (index2 >= count2) {
                    break;
                } else if (pseudoLocales2[index2].equals(locale2)) {
                    isPseudo = true;
                    break;
                } else {
                    index2++;
                }
            }
            if (isPseudo) {
                return false;
            }
            // getScript must return non-null, because its result is used without a check.
            String script = LocaleTagUtils.getScript(locale1);
            if (script.isEmpty()) {
                // If neither locale has a script, an empty country matches any country: en against
                // en-GB is true, but en-GB against en is false, so the rule depends on argument
                // order.
                String country = locale1.getCountry();
                return country.isEmpty() || country.equals(locale2.getCountry());
            }
            // When locale1 has a script the countries are ignored, so two locales with the same
            // language and script match across countries.
            return script.equals(LocaleTagUtils.getScript(locale2));
        }
    }
}
