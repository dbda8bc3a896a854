package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1: the variant's start-up checks are started once, when the first activity resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartApp.class)
public class AppStartTest {

    public static class StartApp extends App {
        int firstResumes;

        @Override public void setUp() {}
        @Override public void registerListeners() {}
        @Override public int[] getCodes() { return new int[0]; }
        @Override public String getTag() { return "start"; }

        @Override
        public void onFirstResume() {
            firstResumes++;
        }
    }

    @Test
    public void startChecksBeginOnTheFirstResumeOnly() {
        StartApp app = (StartApp) RuntimeEnvironment.getApplication();
        assertTrue(app.ready);
        assertEquals(0, app.firstResumes);

        Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(Activity.class).setup().pause().resume();
        assertEquals(1, app.firstResumes);
    }
}
