package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The parental lock: open without a PIN, in force for each level once a PIN is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinManagerTest {

    @Before
    public void setUp() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void lockFollowsThePinSetting() {
        assertFalse(PinManager.isPinSet());
        assertFalse(PinManager.isEnabled(1));

        // The code set through the "Set restricted code" entry is the PIN the lock checks.
        new CodeEntryHandler(1, null, null).invoke("1234");
        assertTrue(PinManager.check("1234"));
        assertTrue(PinManager.isPinSet());
        assertTrue(PinManager.isEnabled(1));
        assertTrue(PinManager.isProtected(2));
    }

    @Test
    public void childLockCodeCheckComparesTheTypedTextWithTheChildLockCode() {
        // ActivityActionHandler 0 takes typed text as CallbackDispatcher4 9 does: equal to the child-lock code.
        Settings2.childLockSetting.set("4321");
        ActivityActionHandler check = new ActivityActionHandler(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 0);
        assertEquals(Boolean.TRUE, check.invoke("4321"));
        assertEquals(Boolean.FALSE, check.invoke("1111"));
    }
}
