/*
 * Checks that LocaleListCompat lists of the same locales in the same order are equal and have
 * equal hashes, that swapping the order breaks equality, and that the text form joins locales with
 * commas and no spaces.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class LocaleListCompatTest {

    @Test
    public void listsOfTheSameLocalesAreEqual() {
        LocaleListCompat list = LocaleListCompat.create(Locale.US, Locale.FRANCE);
        assertEquals(list, LocaleListCompat.create(Locale.US, Locale.FRANCE));
        assertEquals(list.hashCode(), LocaleListCompat.create(Locale.US, Locale.FRANCE).hashCode());
        assertNotEquals(list, LocaleListCompat.create(Locale.FRANCE, Locale.US));
        assertEquals("[en_US,fr_FR]", list.toString());
    }
}
