/*
 * Robolectric tests of AutoRegisterReceiver. register(context) keeps at most one receiver of a
 * class per context, and records it in the static receiversByContext map. A subclass whose
 * shouldRegister returns false only removes the earlier receiver. Each check compares that map
 * with the receivers the shadow application holds for the action, and both tests share the same
 * application and map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** System-event receivers register themselves on a context, once per class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoRegisterReceiverTest {

    static final class ScreenReceiver extends AutoRegisterReceiver {
        /**
         * Returned by shouldRegister, so a test can make register drop the earlier receiver
         * without adding itself.
         */
        boolean allowed = true;

        ScreenReceiver() {
            super(Intent.ACTION_SCREEN_ON);
        }

        @Override
        public boolean shouldRegister() {
            return allowed;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Counts the receivers the shadow application would deliver a fresh intent of this action to.
     */
    private int registeredFor(Application app, String action) {
        return shadowOf(app).getReceiversForIntent(new Intent(action)).size();
    }

    @Test
    public void registeringAgainReplacesTheEarlierReceiverOfTheSameClass() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenReceiver first = new ScreenReceiver();
        ScreenReceiver second = new ScreenReceiver();
        first.register(app);
        // second replaces first, and registering second once more must not add a copy.
        second.register(app);
        second.register(app);
        assertEquals(1, registeredFor(app, Intent.ACTION_SCREEN_ON));
        assertEquals(1, AutoRegisterReceiver.receiversByContext.get(app).size());
        assertTrue(AutoRegisterReceiver.receiversByContext.get(app).contains(second));

        // Unregistering through the replaced instance is expected to leave no receiver for the
        // action.
        first.unregister(app);
        assertEquals(0, registeredFor(app, Intent.ACTION_SCREEN_ON));
    }

    @Test
    public void aReceiverThatMayNotRegisterOnlyDropsTheEarlierOne() {
        Application app = RuntimeEnvironment.getApplication();
        new ScreenReceiver().register(app);
        ScreenReceiver off = new ScreenReceiver();
        off.allowed = false;
        off.register(app);
        assertEquals(0, registeredFor(app, Intent.ACTION_SCREEN_ON));
        assertTrue(AutoRegisterReceiver.receiversByContext.get(app).isEmpty());

        // A null context registers nothing and gets no map entry.
        new ScreenReceiver().register(null);
        assertNull(AutoRegisterReceiver.receiversByContext.get(null));
    }
}
