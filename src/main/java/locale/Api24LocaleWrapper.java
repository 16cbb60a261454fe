/*
 * Adapts a platform LocaleList to LocaleWrapper. Equality, hashing and text all delegate to the
 * list, so wrappers of equal lists compare equal.
 */
package locale;

import android.os.LocaleList;

import java.util.Locale;

public final class Api24LocaleWrapper implements LocaleWrapper {
    public final LocaleList localeList;

    public Api24LocaleWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final Locale getLocale() {
        // LocaleList.get returns null for an index that is out of range, so an empty list yields
        // null here.
        return this.localeList.get(0);
    }

    @Override
    public final Object unwrap() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // This matches only when the other wrapper's unwrapped object is an equal LocaleList.
        return this.localeList.equals(((LocaleWrapper) obj).unwrap());
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
