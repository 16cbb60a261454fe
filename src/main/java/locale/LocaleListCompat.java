/*
 * Wraps a list of locales behind LocaleWrapper. On API 24 and later it uses the platform
 * LocaleList; before that it uses LegacyLocaleWrapper. Equality, hashing and the string form all
 * delegate to the chosen wrapper. Loading the class also builds one empty list.
 */
package locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int b;
    public final LocaleWrapper wrapper;

    static {
        b = 0;
        // Calling create() with no arguments builds an empty list, and its result is discarded.
        create();
    }

    public static LocaleListCompat create(Locale... locales) {
        // Build.VERSION_CODES.N is API 24, the first level where android.os.LocaleList exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListCompat(new Api24LocaleWrapper(Api24Impl.createLocaleList(locales)));
        }
        return new LocaleListCompat(new LegacyLocaleWrapper(locales));
    }

    public LocaleListCompat(LocaleWrapper localeWrapper) {
        this.wrapper = localeWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when their wrappers are equal, which in turn compares the
        // backing objects.
        return obj instanceof LocaleListCompat && this.wrapper.equals(((LocaleListCompat) obj).wrapper);
    }

    @Override
    public final int hashCode() {
        return this.wrapper.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.toString();
    }

    // Access to the platform LocaleList, available from API 24.
    public static final class Api24Impl {
        public static LocaleList createLocaleList(Locale... locales) {
            return new LocaleList(locales);
        }

        /**
         * Unlike getDefault(), this puts the default locale at the front of the list.
         */
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        /**
         * This returns the user's locale list as the platform reports it, with no reordering.
         */
        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }
}
