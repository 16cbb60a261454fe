package locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int b;
    public final LocaleWrapper a;

    static {
        b = 0;
        a();
    }

    /**
     * From API 24 this wraps a platform LocaleList, otherwise the legacy wrapper over the same
     * locales.
     */
    public static LocaleListCompat a(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = a_2.a(locales);
            return new LocaleListCompat(new Api24LocaleWrapper(localeList));
        }
        return new LocaleListCompat(new LegacyLocaleWrapper(locales));
    }

    public LocaleListCompat(LocaleWrapper localeWrapper) {
        this.a = localeWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing both defer to the wrapper, so equal lists give equal hash codes.
        if ((obj instanceof LocaleListCompat) && this.a.equals(((LocaleListCompat) obj).a)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }

    // Access to the platform LocaleList, available from API 24.
    public static final class a_2 {
        public static LocaleList a(Locale... locales) {
            return new LocaleList(locales);
        }

        /**
         * Unlike c(), this puts the default locale at the front of the list.
         */
        public static LocaleList b() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList c() {
            return LocaleList.getDefault();
        }
    }
}
