package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppState2;
import unnamed.ConfigFlags;
import unnamed.Listeners;
import unnamed.PlaybackAppListener;
import unnamed.StateAppListener;

/**
 * The process starts from the manifest as AppStd, ready and unpaid; setUp fills the settings
 * registry and stops at the hidden LabelStrings table (AppStd.java:130), which is logged, not
 * thrown; the listeners are registered. The stores' start (DispatchTask2 kind 0) runs on its own
 * thread and stops where it first reads SettingsDefaults2, whose static setup reads a hidden
 * table; that stop is logged too, and the first screen still resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final int maskBefore = ConfigFlags.mask;

    /** The checks' flags and stop are process-wide; later tests in this JVM start clean. */
    @After
    public void restore() {
        ConfigFlags.mask = maskBefore;
        AppState2.stopped = false;
    }

    private static ShadowLog.LogItem startLog() {
        return ShadowLog.getLogsForTag("App").stream().filter(log -> "start".equals(log.msg)).findFirst().orElse(null);
    }

    @Test
    public void appStdStartsUnpaidAndRunsTheStartChecksUpToTheHiddenTable() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(AppStd.class, app.getClass());
        assertTrue(app.isReady());
        assertFalse(app.isPremium());
        assertTrue(AppSettingsRegistry.enabled && AppSettingsRegistry.strict);
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(log -> "setUp".equals(log.msg)));
        assertTrue(Listeners.all.stream().anyMatch(l -> l instanceof PlaybackAppListener && l.enabled));
        assertTrue(Listeners.all.stream().anyMatch(l -> l instanceof StateAppListener && l.enabled));

        long until = System.currentTimeMillis() + 5000;
        while (startLog() == null && System.currentTimeMillis() < until) {
            Thread.yield();
        }
        Throwable stop = startLog().throwable;
        while (stop.getCause() != null) {
            stop = stop.getCause();
        }
        assertTrue(String.valueOf(stop), java.util.Arrays.stream(stop.getStackTrace())
                .anyMatch(frame -> frame.getClassName().equals("unnamed.SettingsDefaults2")));

        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.started);
    }
}
