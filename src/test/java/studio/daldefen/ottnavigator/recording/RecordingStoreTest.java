/*
 * Tests drive RecordingStore's static state, its two caches and the recordings.json file, through
 * the same calls the program makes. updateRecordings maps the current list to a new one and saves
 * it. getRecordings and loadRecordings read the list back. The per-channel index, findActive and
 * findOverlapping consider only active recordings. Each test starts from an empty store, and
 * setting cachedRecordings to null mid-test forces the next read to come from disk.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Function0;

/** Recording store: recordings.json is written, read back and grouped by channel as the program does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class RecordingStoreTest {

    /**
     * Builds a Live recording whose padded window runs from one minute before start to one minute
     * after end, with recordingId "dir-" plus the id, one Hole, segmented true and audio "aac", so
     * a round trip can be checked field by field; RecordingUpdatesTest and UnpaidRecordingTest
     * reuse it.
     */
    static Recording rec(String id, String channel, long start, long end, Recording.State state) {
        return new Recording(id, Recording.Type.Live, channel, "Channel " + channel, 5, "News", "Title " + id, null, "http://127.0.0.1/s.png",
                start, end, start - 60_000L, end + 60_000L, state, null, null, "/rec", "dir-" + id, "ts", 0, 0L, 0L, 0L, 0, 0L, 0L, 1L,
                Collections.<String>emptyList(), false, 0, 0L, false, Collections.singletonList(new Hole(188L, 10L, 20L, 5L)), true, "aac", null);
    }

    /**
     * The store is static and shared by every test in the run, so without this a cached list from
     * an earlier test would answer reads instead of the file.
     */
    @Before
    public void reset() {
        RecordingStore.cachedRecordings = null;
        RecordingStore.cachedByChannel = null;
        RecordingStore.getStorageFile().delete();
    }

    @Test
    public void savedListIsReadBackFromRecordingsJson() throws Exception {
        // The function's input list is ignored; the returned list replaces the store's contents
        // and is written out.
        RecordingStore.updateRecordings(list -> Arrays.asList(rec("a", "c1", 1000L, 2000L, Recording.State.SCHEDULED),
                rec("b", "c2", 3000L, 4000L, Recording.State.COMPLETED)));
        assertTrue(RecordingStore.getStorageFile().exists());

        // Drops only the list cache, so getRecordings must parse recordings.json again.
        RecordingStore.cachedRecordings = null;
        List<Recording> back = RecordingStore.getRecordings();
        assertEquals(2, back.size());
        // Entries come back in the order they were saved.
        Recording a = back.get(0);
        assertEquals("a", a.id);
        assertEquals(Recording.State.SCHEDULED, a.state);
        assertEquals(1000L, a.startMs);
        assertEquals("dir-a", a.recordingId);
        // Hole is compared with equals, so all four of its values must survive the JSON round
        // trip.
        assertEquals(new Hole(188L, 10L, 20L, 5L), a.holes.get(0));
        assertTrue(a.segmented);
        assertEquals("aac", a.audioExt);
        assertNull(a.description);
        // only active recordings are indexed by channel
        assertEquals(1, RecordingStore.getRecordingsByChannel().size());
        // findById hands back the same instance the cache holds, not a copy.
        assertSame(a, RecordingStore.findById("a"));
    }

    @Test
    public void brokenEntryIsDroppedAndBrokenFileGivesEmptyList() throws Exception {
        // One valid FAILED recording followed by an entry that is a JSON array instead of an
        // object; only the valid one is kept.
        JSONArray arr = new JSONArray().put(rec("a", "c1", 1L, 2L, Recording.State.FAILED).toJson()).put(new JSONArray().put(1));
        Files.write(RecordingStore.getStorageFile().toPath(), arr.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(1, RecordingStore.loadRecordings().size());

        // A file that cannot be parsed yields an empty list rather than an exception.
        Files.write(RecordingStore.getStorageFile().toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        assertTrue(RecordingStore.loadRecordings().isEmpty());
    }

    @Test
    public void changeCallbacksFireOnlyWhenActiveSetChanges() {
        // changes counts calls to changeCallbacks and reloads counts calls to reloadCallbacks.
        AtomicInteger changes = new AtomicInteger();
        AtomicInteger reloads = new AtomicInteger();
        Function0<Unit> onChange = () -> { changes.incrementAndGet(); return Unit.INSTANCE; };
        Function0<Unit> onReload = () -> { reloads.incrementAndGet(); return Unit.INSTANCE; };
        // Both callback lists are static, so the finally block removes these entries again and
        // later tests do not bump the counters.
        RecordingStore.changeCallbacks.add(onChange);
        RecordingStore.reloadCallbacks.add(onReload);
        try {
            Recording a = rec("a", "c1", 1000L, 2000L, Recording.State.SCHEDULED);
            RecordingStore.updateRecordings(list -> Collections.singletonList(a));
            // watched flag is not part of the signature
            RecordingStore.updateAndFind(r -> Recording.copy((Recording) r, null, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, true, null, false, null, null, 0x7fffffff, 15), "a");
            // Only watched turns true; the state is still SCHEDULED, so the active set is the same
            // as before.
            assertTrue(RecordingStore.findById("a").watched);
            assertEquals(Recording.State.SCHEDULED, RecordingStore.findById("a").state);
            // a state change is
            Recording b = RecordingStore.updateAndFind(r -> Recording.copy((Recording) r, Recording.State.RECORDING, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, false, null, null, ~(1 << 13), 15), "a");
            assertEquals(Recording.State.RECORDING, b.state);
            assertTrue(b.watched);
            // The active set now holds the updated instance b, not the original a.
            assertEquals(Arrays.asList(b), new ArrayList<>(RecordingStore.getActiveRecordings()));
            // An id that is not in the store returns null. Across the four update calls the
            // callbacks record four reloads but only two changes, for the first insert and the
            // state change.
            assertNull(RecordingStore.updateAndFind(r -> r, "missing"));
            assertEquals(4, reloads.get());
            assertEquals(2, changes.get());
        } finally {
            RecordingStore.changeCallbacks.remove(onChange);
            RecordingStore.reloadCallbacks.remove(onReload);
        }
    }
    @Test
    public void endedWithoutSessionIsMarkedInterruptedOrMissedAndCanBeRemoved() {
        // The same RECORDING fixture with 500 bytes already written, so interrupting it has data
        // to keep.
        Recording withData = Recording.copy(rec("a", "c1", 1000L, 2000L, Recording.State.RECORDING), null, null, null, null, null, null, 0, 500L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, false, null, null, ~(1 << 20), 15);
        RecordingStore.updateRecordings(list -> Arrays.asList(withData, rec("b", "c1", 3000L, 4000L, Recording.State.RECORDING),
                rec("c", "c2", 1000L, 2000L, Recording.State.SCHEDULED)));

        // A recording with data that ends without a session becomes GAPS with problem
        // "interrupted" and finishedAt 77.
        Recording a = RecordingStore.updateAndFind(new unnamed.InterruptRecordingTransform(77L), "a");
        assertEquals(Recording.State.GAPS, a.state);
        assertEquals("interrupted", a.problem);
        assertEquals(77L, a.finishedAt);
        // b has written nothing, so the same transform makes it FAILED instead.
        assertEquals(Recording.State.FAILED, RecordingStore.updateAndFind(new unnamed.InterruptRecordingTransform(77L), "b").state);
        // A SCHEDULED recording that never ran is marked MISSED with problem "missed".
        Recording c = RecordingStore.updateAndFind(new unnamed.MissedRecordingUpdater(88L), "c");
        assertEquals(Recording.State.MISSED, c.state);
        assertEquals("missed", c.problem);
        // None of the three is active any more, so the channel index is empty.
        assertTrue(RecordingStore.getRecordingsByChannel().isEmpty());

        // Removes the recording with id "b", leaving a and c.
        RecordingStore.updateRecordings(new unnamed.RecordingFilterFunction("b", 1));
        assertNull(RecordingStore.findById("b"));
        assertEquals(2, RecordingStore.getRecordings().size());
    }
    @Test
    public void lookupsByChannelUseThePaddedWindowForNowAndRawTimesForOverlap() {
        // Times are relative to the real clock because "now" comparisons inside the store use it.
        long now = System.currentTimeMillis();
        // padding is one minute on each side
        Recording soon = rec("s", "c1", now + 30_000L, now + 90_000L, Recording.State.SCHEDULED);
        // done ended 30 s ago, so its padded end still lies in the future, but it is COMPLETED and
        // not active.
        Recording done = rec("d", "c1", now - 90_000L, now - 30_000L, Recording.State.COMPLETED);
        RecordingStore.updateRecordings(list -> Arrays.asList(done, soon));

        // soon starts 30 s ahead; its padded start is 30 s ago, so it counts as running on c1 now.
        assertSame(soon, RecordingStore.findActive("c1"));
        assertNull(RecordingStore.findActive("c2"));
        // The range from 80 s to 100 s from now overlaps soon's raw window, which runs from 30 s
        // to 90 s from now.
        assertEquals(Recording.State.SCHEDULED, RecordingStore.findOverlapping(now + 80_000L, now + 100_000L, "c1"));
        // The range starting at soon's raw end does not overlap, so the end is exclusive and
        // padding is not used here; with padding soon would run on to 150 s.
        assertNull(RecordingStore.findOverlapping(now + 90_000L, now + 100_000L, "c1"));
        // finished recordings are not counted
        assertNull(RecordingStore.findOverlapping(now - 60_000L, now - 50_000L, "c1"));
        // findByStart needs the exact raw start; a start only one second earlier finds nothing.
        assertSame(soon, RecordingStore.findByStart(now + 30_000L, "c1"));
        assertNull(RecordingStore.findByStart(now + 29_000L, "c1"));
    }

    /** The recordings list (RecordingListAdapter) shows what runs, then what is scheduled, then what is done. */
    @Test
    public void listShowsRunningThenScheduledThenDone() {
        long now = System.currentTimeMillis();
        // The fixtures are put in done, scheduled, running order, so the expected result cannot
        // come from insertion order.
        Recording done = rec("d", "c1", now - 7_200_000L, now - 3_600_000L, Recording.State.COMPLETED);
        Recording later = rec("s", "c2", now + 3_600_000L, now + 7_200_000L, Recording.State.SCHEDULED);
        Recording running = rec("r", "c3", now - 60_000L, now + 600_000L, Recording.State.RECORDING);
        RecordingStore.updateRecordings(list -> java.util.Arrays.asList(done, later, running));

        java.util.List<String> ids = new java.util.ArrayList<>();
        // getSortedRecordings returns plain objects, which are cast back to Recording.
        for (Object item : RecordingListAdapter.getSortedRecordings()) ids.add(((Recording) item).id);
        assertEquals(java.util.Arrays.asList("r", "s", "d"), ids);
    }
}
