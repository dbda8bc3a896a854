package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppFlags;
import unnamed.ScreenOnReceiver;
import unnamed.Settings2;

/**
 * The app left the front because the screen went off; on SCREEN_ON the receiver waits until
 * the screen is on and unlocked, then brings the main screen back marked as a return from
 * screen-off.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartRulesTest {

    @After
    public void restore() {
        AppFlags.autoStartAllowed = false;
        MainActivity.wasScreenOff = false;
    }

    @Test
    public void screenOnBringsTheAppBackOnlyOnceUnlockedWhenTheScreenOffHadSentItAway() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppFlags.autoStartAllowed = true;
        Settings2.screenOnLaunch.set(Boolean.TRUE);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);

        org.robolectric.android.controller.ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(power).setIsInteractive(false);
        shown.pause();

        new ScreenOnReceiver(app.activityTracker).onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(power).setIsInteractive(true);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(MainActivity.wasScreenOff);
    }
}
