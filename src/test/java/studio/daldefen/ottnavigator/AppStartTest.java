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
 * J1: the process starts from the manifest as AppStd, ready and unpaid; setUp fills the settings
 * registry and stops at the hidden LabelStrings table (AppStd.java:130), which is logged, not
 * thrown; the listeners are registered. The first resumed screen posts the start checks
 * (StartupTask2 kind 1): the exact-class and version-digit checks pass, and the checks stop at the
 * hidden StringPoolC.decode(1) (StartupTask2.java:151).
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

        try {
            Robolectric.buildActivity(Activity.class).setup();
            throw new AssertionError("the start checks ran past the hidden table");
        } catch (ArrayIndexOutOfBoundsException stop) {
            assertEquals("unnamed.StringPoolC", stop.getStackTrace()[0].getClassName());
        }
        assertTrue(app.started);
        // neither the exact-class (8192) nor the version-digit (4096) check failed
        assertEquals(0, (ConfigFlags.mask & ~maskBefore) & (8192 | 4096));
    }
}
