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
        LocaleListCompat list = LocaleListCompat.a(Locale.US, Locale.FRANCE);
        assertEquals(list, LocaleListCompat.a(Locale.US, Locale.FRANCE));
        assertEquals(list.hashCode(), LocaleListCompat.a(Locale.US, Locale.FRANCE).hashCode());
        assertNotEquals(list, LocaleListCompat.a(Locale.FRANCE, Locale.US));
        assertEquals("[en_US,fr_FR]", list.toString());
    }
}
