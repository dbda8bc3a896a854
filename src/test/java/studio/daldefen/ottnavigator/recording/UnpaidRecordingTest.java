/*
 * Runs the recording task for a SCHEDULED recording on the test thread while the app is unpaid,
 * then checks the stored result. The store is cleared by hand first because this class has no
 * @Before. A Session is registered for the id beforehand so the gate has a session to end.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.App;
import unnamed.TaskRunner;

/**
 * An unpaid user's recording meets the premium gate when its task runs (the thread
 * RecordingService starts, TaskRunner kind 13, into RecordingManager.runRecording): it fails
 * with the problem "premium" and nothing is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class UnpaidRecordingTest {

    @Test
    public void recordingOfUnpaidUserFailsAtThePremiumGate() {
        // This clears the same static caches and file as RecordingStoreTest's @Before.
        RecordingStore.cachedRecordings = null;
        RecordingStore.cachedByChannel = null;
        RecordingStore.getStorageFile().delete();
        long now = System.currentTimeMillis();
        // The recording started one second ago and ends ten minutes from now, so it is due when
        // the task runs.
        Recording scheduled = RecordingStoreTest.rec("u1", "c1", now - 1000L, now + 600_000L, Recording.State.SCHEDULED);
        RecordingStore.updateRecordings(list -> Collections.singletonList(scheduled));
        RecordingManager.sessions.put(scheduled.id, new Session(-1, true, Thread.currentThread()));

        assertFalse(App.instance.isPremium());
        // TaskRunner is run synchronously on the test thread, so its effects are visible right
        // away.
        new TaskRunner(13, scheduled).run();

        Recording after = RecordingStore.findById("u1");
        assertEquals(Recording.State.FAILED, after.state);
        assertEquals("premium", after.problem);
        // Zero bytes shows nothing was recorded before the failure.
        assertEquals(0L, after.sizeBytes);
        // The gate also removes the session it was given.
        assertEquals(null, RecordingManager.sessions.get("u1"));
    }
}
