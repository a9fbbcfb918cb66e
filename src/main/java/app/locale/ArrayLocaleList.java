/*
 * Holds a Locale array. get returns null for an index outside the array instead of throwing: with
 * two locales, get(2) and get(-1) both give null.
 */
package app.locale;

import java.util.Arrays;
import java.util.Locale;

/**
 * Backed by a plain array, for releases before API 24.
 */
public final class ArrayLocaleList implements LocaleListBackend {
    public final Locale[] locales;

    public ArrayLocaleList(Locale[] locales) {
        this.locales = locales;
    }

    @Override
    public final Locale get(int index) {
        return index >= 0 && index < this.locales.length ? this.locales[index] : null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only equal to another ArrayLocaleList with the same locales in the same order, so [en,
        // th] differs from [th, en]. It is never equal to a PlatformLocaleList.
        return (obj instanceof ArrayLocaleList) && Arrays.equals(this.locales, ((ArrayLocaleList) obj).locales);
    }

    @Override
    public final int hashCode() {
        // Built from the same array contents that equals compares, so equal lists hash alike.
        return Arrays.hashCode(this.locales);
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.locales);
    }
}
