/*
 * Tests LocaleListCompat parsing and equality, and LocaleUtils.isEquivalent. Tags are parsed in
 * the order given, and list equality depends on that order. An empty tag string gives the shared
 * EMPTY instance. Equivalence checks language, then script, then country.
 */
package app.locale;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleListCompatTest {
    @Test
    public void tagsParseInOrderAndListsCompareByContent() {
        LocaleListCompat list = LocaleListCompat.forLanguageTags("en-US,fr");
        assertEquals(Locale.US, list.getLocale(0));
        assertEquals(Locale.FRENCH, list.getLocale(1));
        assertEquals(LocaleListCompat.forLocales(Locale.US, Locale.FRENCH), list);
        // The same two locales in the other order make an unequal list.
        assertFalse(list.equals(LocaleListCompat.forLocales(Locale.FRENCH, Locale.US)));
        assertSame(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(""));
    }

    @Test
    public void isEquivalentComparesScriptsThenCountries() {
        // English with no country counts as equivalent to en-GB, yet en-US and en-GB are not.
        assertTrue(LocaleListCompat.LocaleUtils.isEquivalent(Locale.ENGLISH, Locale.UK));
        assertFalse(LocaleListCompat.LocaleUtils.isEquivalent(Locale.US, Locale.UK));
        assertFalse(LocaleListCompat.LocaleUtils.isEquivalent(Locale.ENGLISH, Locale.FRENCH));
        // Two Traditional Chinese locales from different countries match, while zh-Hant and
        // zh-Hans differ by script.
        assertTrue(LocaleListCompat.LocaleUtils.isEquivalent(Locale.forLanguageTag("zh-Hant-TW"), Locale.forLanguageTag("zh-Hant-HK")));
        assertFalse(LocaleListCompat.LocaleUtils.isEquivalent(Locale.forLanguageTag("zh-Hant"), Locale.forLanguageTag("zh-Hans")));
        // A locale with country XA is not equivalent to plain English, unlike the en-GB case
        // above.
        assertFalse(LocaleListCompat.LocaleUtils.isEquivalent(new Locale("en", "XA"), Locale.ENGLISH));
    }
}
