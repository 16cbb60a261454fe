/*
 * Abstracts a locale list so that callers can get one Locale and the raw object behind it.
 */
package locale;

import java.util.Locale;

public interface LocaleWrapper {
    Locale getLocale();

    Object unwrap();
}
