package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A protected action runs at once without a PIN, and only after the right PIN once one is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinPromptTest {
    private final AtomicInteger runs = new AtomicInteger();

    @Before
    public void setUp() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        PinManager.unlockedLevels = 0;
        PinManager.attempts = 0L;
        PinManager.lockedUntil = 0L;
    }

    @After
    public void tearDown() {
        PinManager.unlockedLevels = 0;
        PinManager.attempts = 0L;
        PinManager.lockedUntil = 0L;
    }

    private void enter(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText input = findInput(dialog.getWindow().getDecorView());
        input.setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void taskWaitsForTheRightPin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinManager.requestPin(() -> runs.incrementAndGet(), activity);
        assertEquals(1, runs.get());

        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCESS_CODE, "1234");
        PinManager.requestPin(() -> runs.incrementAndGet(), activity);
        assertEquals(1, runs.get());
        enter("0000");
        assertEquals(1, runs.get());

        PinManager.requestPin(() -> runs.incrementAndGet(), activity);
        enter("1234");
        assertEquals(2, runs.get());
        // Unlocked for this run: level 1 no longer asks, level 2 still does.
        PinManager.requestPin(() -> runs.incrementAndGet(), activity);
        assertEquals(3, runs.get());
        PinManager.requestPin(activity, 2, false, () -> runs.incrementAndGet());
        assertEquals(3, runs.get());
    }

    @Test
    public void wrongPinsInARowLockTheEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCESS_CODE, "1234");
        for (int i = 0; i < 5; i++) {
            PinManager.requestPin(() -> runs.incrementAndGet(), activity);
            enter("0000");
        }
        // Locked now: even the right PIN is refused until the time is up.
        PinManager.requestPin(() -> runs.incrementAndGet(), activity);
        enter("1234");
        assertEquals(0, runs.get());
    }
}
