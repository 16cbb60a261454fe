/*
 * Holds the locales as a fixed-size list and derives the first locale, equality, hash and text
 * from it.
 */
package locale;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// The wrapper below API 24, over a plain list of the locales.
public final class LegacyLocaleWrapper implements LocaleWrapper {
    public final List<Locale> locales;

    public LegacyLocaleWrapper(Locale[] locales) {
        // Cloning keeps later writes to the caller's array out of the list.
        this.locales = Arrays.asList(locales.clone());
    }

    @Override
    public final Locale getLocale() {
        // Like LocaleList, an empty list has no first locale.
        return this.locales.isEmpty() ? null : this.locales.get(0);
    }

    @Override
    public final Object unwrap() {
        return this.locales;
    }

    @Override
    public final boolean equals(Object obj) {
        // The lists compare element by element in order, so [en_US, fr_FR] differs from [fr_FR,
        // en_US].
        return this.locales.equals(((LocaleWrapper) obj).unwrap());
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        // Written as LocaleList writes itself: "[en_US,fr_FR]".
        return this.locales.toString().replace(", ", ",");
    }
}
