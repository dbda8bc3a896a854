/*
 * Initialises the settings store on the test application before each test, then writes values
 * through the settings helper and reads them back: a boolean stays a Boolean in the preferences,
 * an integer reads as Integer, long and string, an unparsable string falls back to the default,
 * and a null removes the key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A setting changed through the settings companion is saved and read back in its own type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Settings2Test {

    @Before
    public void setUp() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void changedSettingIsSavedAndReadBack() {
        // Expects a fresh store where castEnabled is still false.
        assertFalse(Settings2.castEnabled.get(true));
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.castEnabled, Boolean.TRUE);
        assertTrue(Settings2.castEnabled.get(true));
        // booleans are kept as booleans, the way the importer writes them back
        assertEquals(Boolean.TRUE, Settings2.Store.getPrefs().getAll().get(Settings2.castEnabled.key));

        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.retryDelay, 15);
        assertEquals(Integer.valueOf(15), Settings2.retryDelay.get(true));
        assertEquals(15L, Settings2.retryDelay.getLong(true));
        assertEquals("15", Settings2.retryDelay.getValue());
    }

    @Test
    public void unsetAndUnreadableValuesFallBackToTheDefault() {
        // Passing false gives null for an unset setting, passing true its default 0; getValue
        // gives null while nothing is stored.
        assertNull(Settings2.retryMinutes.get(false));
        assertEquals(Integer.valueOf(0), Settings2.retryMinutes.get(true));
        assertNull(Settings2.retryMinutes.getValue());

        Map<Settings2<?>, Object> values = new LinkedHashMap<>();
        values.put(Settings2.retryMinutes, "abc");
        values.put(Settings2.castEnabled, "true");
        Settings2.AnalyticsLogger.update(values, true);
        // "abc" can't be parsed as an integer, so the read falls back to the default 0, while the
        // string "true" is read as a boolean.
        assertEquals(Integer.valueOf(0), Settings2.retryMinutes.get(true));
        assertTrue(Settings2.castEnabled.getBoolean(true));

        values.put(Settings2.castEnabled, null);
        Settings2.AnalyticsLogger.update(values, true);
        // A null value removes the key rather than storing null.
        assertFalse(Settings2.Store.getPrefs().contains(Settings2.castEnabled.key));
    }
}
