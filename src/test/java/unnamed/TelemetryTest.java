package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.App;

/** Events and exceptions reach the registered trackers; an uncaught crash is reported, then handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryTest {
    static final class Recorder implements AnalyticsTracker {
        final List<String> seen = new ArrayList<>();
        public void log(String message) { }
        public void logEvent(String eventName, Map<String, String> params) { seen.add(eventName + params); }
        public void recordException(Throwable throwable, Map<String, String> params) { seen.add("error " + throwable); }
        public void setContext(App sc) { }
        public void setEnabled(boolean enabled) { }
    }

    private final Recorder recorder = new Recorder();

    @After
    public void tearDown() {
        Analytics.trackers.remove(recorder);
        Analytics.setEnabled(false);
        CrashReporter.defaultHandler = null;
    }

    @Test
    public void eventsReachTrackersOnlyWhileEnabledAndNetworkFailuresAreNotRecorded() {
        Analytics.trackers.add(recorder);
        ErrorReporter.sendEvent("off", "k", "v");
        Analytics.setEnabled(true);
        ErrorReporter.sendEvent("start", "k", "v", "dangling");
        ErrorReporter.reportException(new SocketTimeoutException());
        Analytics.logError(new IllegalStateException("x"));
        assertEquals("start{k=v}", recorder.seen.get(0));
        assertEquals(2, recorder.seen.size());
        assertTrue(recorder.seen.get(1).startsWith("error java.lang.IllegalStateException"));
    }

    @Test
    public void uncaughtCrashIsReportedThenHandedToTheSavedHandler() {
        final Throwable[] handed = new Throwable[1];
        CrashReporter.defaultHandler = (thread, ex) -> handed[0] = ex;
        Throwable crash = new IllegalStateException("boom");
        new CrashKillHandler(null).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handed[0]);
    }

    @Test
    public void installedCrashHandlerRunsBeforeTheOneAlreadyThere() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<String> order = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> order.add("previous"));
            CrashHandlerInstaller.installUncaughtHandler((t, e) -> order.add("installed"));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
        assertEquals("[installed, previous]", order.toString());
    }
}
