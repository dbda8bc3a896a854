/*
 * Calls the store's update functions directly through invoke, with no store, file or Robolectric,
 * so each one acts as a plain function from a recording or list to a new value. Fixtures come from
 * RecordingStoreTest.rec.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.AddAction;
import unnamed.CancelTransform;
import unnamed.LongBox;
import unnamed.SegmentPatchUpdate;
import unnamed.RecordingTask;

/**
 * Recording store updates as RecordingManager and RecordingPatcher make them: a start that fails keeps
 * its files' fields and gets FAILED with the problem; a scheduled one is cancelled; a new one is
 * appended; holes filled from the archive stop counting as gaps.
 */
public class RecordingUpdatesTest {

    @Test
    public void failureCancelAddAndFilledHoles() {
        Recording r = RecordingStoreTest.rec("a", "c1", 1000L, 2000L, Recording.State.SCHEDULED);

        // The failure transform sets FAILED, the problem and its details, and a finishedAt above
        // zero. It keeps recordingId and holes, so the files already written stay linked.
        Recording failed = (Recording) new RecordingTask("storage_unavailable", "/mnt/x", 0).invoke(r);
        assertEquals(Recording.State.FAILED, failed.state);
        assertEquals("storage_unavailable", failed.problem);
        assertEquals("/mnt/x", failed.problemDetails);
        assertTrue(failed.finishedAt > 0L);
        assertEquals(r.recordingId, failed.recordingId);
        assertEquals(r.holes, failed.holes);

        assertEquals(Recording.State.CANCELLED, ((Recording) new CancelTransform(29).invoke(r)).state);

        Recording b = RecordingStoreTest.rec("b", "c2", 3000L, 4000L, Recording.State.SCHEDULED);
        // AddAction appends the new recording after the existing list.
        List<?> added = (List<?>) new AddAction(12, b).invoke(Collections.singletonList(r));
        assertEquals(Arrays.asList(r, b), added);

        Hole other = new Hole(376L, 30L, 50L, 25L);
        // The gaps fixture has sizeBytes 1000, gapMs 30, gapCount 2, two holes and segmented
        // false.
        Recording gaps = Recording.copy(r, null, null, null, null, null, null, 0, 1000L, 0L, 30L, 2, 0L, 0L, null, 0, 0L, false,
                Arrays.asList(r.holes.get(0), other), false, null, null, ~((1 << 20) | (1 << 22) | (1 << 23)), 14);
        LongBox copied = new LongBox();
        copied.value = 500L;
        // 500 bytes were copied for the other hole, covering 20 ms of gap.
        Recording patched = (Recording) new SegmentPatchUpdate(Collections.singletonList(other), copied, 20L).invoke(gaps);
        // Worked result: size is 1000 + 500, gap time is 30 − 20 = 10 ms, gap count drops from 2
        // to 1, the filled hole is removed from holes and segmented turns true.
        assertEquals(1500L, patched.sizeBytes);
        assertEquals(10L, patched.gapMs);
        assertEquals(1, patched.gapCount);
        assertEquals(Collections.singletonList(r.holes.get(0)), patched.holes);
        assertTrue(patched.segmented);
    }
}
