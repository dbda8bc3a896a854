/*
 * Checks the order of parts in AccountInfo's toString and which optional parts each mask keeps.
 * Expiry is given in seconds and is formatted with TimeFormatUtils.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.App;

/** The account line a provider shows: trial first, expiry given in seconds, then plan and note. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountInfoTest {

    /**
     * This is an App subclass with empty start-up hooks, attached to the Robolectric application's
     * context so that App code can run without the real setup.
     */
    static final class TestApp extends App {
        TestApp(Context base) {
            attachBaseContext(base);
        }

        @Override public void setUp() { }
        @Override public void registerListeners() { }
        @Override public int[] getCodes() { return new int[0]; }
        @Override public String getTag() { return "test"; }
    }

    @Test
    public void accountLineOrderAndMasks() {
        new TestApp(RuntimeEnvironment.getApplication());
        // AccountInfo takes seconds, so the expected text formats the same instant in
        // milliseconds.
        String expiry = TimeFormatUtils.formatYearMonthDay(1_800_000_000L * 1000L);
        assertEquals("Trial account, Expiration: " + expiry + ", Gold, Active",
                new AccountInfo(true, 1_800_000_000, "Gold", "Active").toString());
        // Mask 5 keeps the expiration and the note; mask 2 drops the expiration.
        assertEquals("Expiration: " + TimeFormatUtils.formatYearMonthDay(3000L) + ", Label",
                new AccountInfo(5, 3, "Label").toString());
        // Here the 3 is an expiry in seconds (3000 ms in the line above); mask 2 leaves only the
        // note.
        assertEquals("Label", new AccountInfo(2, 3, "Label").toString());
    }
}
