/*
 * Every method forwards to the wrapped platform LocaleList.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Backed by the platform LocaleList (API 24 and up).
 */
public final class PlatformLocaleList implements LocaleListBackend {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public final Locale get(int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares only against another PlatformLocaleList, so it is never equal to an
        // ArrayLocaleList holding the same locales.
        return (obj instanceof PlatformLocaleList) && this.list.equals(((PlatformLocaleList) obj).list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
