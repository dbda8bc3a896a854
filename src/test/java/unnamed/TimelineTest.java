/*
 * Exercises ConcatenatedTimelineImpl and MaskingTimeline under Robolectric, using children that
 * each have one window and one period. The concatenation test checks that window and period
 * indexes, uids and the next/previous window walk skip an empty child and wrap under repeat-all.
 * The masking test checks that a placeholder period uid stands in for the real one, resolves back
 * to index 0, and is given only when ids are asked for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Pair;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import java.util.ArrayList;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's concatenated and masking timelines over single-period children. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimelineTest {
    private static Timeline single(String uri) {
        // Duration 1_000_000 microseconds, seekable, neither dynamic nor live, with no manifest.
        return new SinglePeriodTimeline(1_000_000, true, false, false, null, MediaItem.fromUri(uri));
    }

    /**
     * Returns the given uid and timeline unchanged, so each test fixes both.
     */
    private static ChildEntry child(Object uid, Timeline timeline) {
        return new ChildEntry() {
            @Override
            public Object getUid() {
                return uid;
            }

            @Override
            public Timeline getTimeline() {
                return timeline;
            }
        };
    }

    @Test
    public void concatenatedTimelineMapsIndexesAndUidsToItsChildren() {
        Timeline b = single("http://127.0.0.1/b.ts");
        ArrayList<ChildEntry> children = new ArrayList<>();
        children.add(child("A", single("http://127.0.0.1/a.ts")));
        children.add(child("B", b));
        // An empty child between them is skipped when moving from window to window.
        children.add(1, child("E", Timeline.EMPTY));
        // The shuffle order is given three indexes, one per child, the empty one included.
        ConcatenatedTimelineImpl timeline = new ConcatenatedTimelineImpl(children, new RandomShuffleOrder(new int[] {0, 1, 2}, new Random(1)));

        // The empty child adds no window or period, so B's window is index 1 and its first period
        // is also 1.
        assertEquals(2, timeline.getWindowCount());
        assertEquals(2, timeline.getPeriodCount());
        Timeline.Window window = timeline.getWindow(1, new Timeline.Window());
        assertEquals("B", window.uid);
        assertEquals(1, window.firstPeriodIndex);
        // A concatenated period uid pairs the child uid with that child's own period uid, which
        // lets getIndexOfPeriod find both the child and the period again.
        Object periodUid = timeline.getUidOfPeriod(1);
        assertEquals(Pair.create("B", b.getUidOfPeriod(0)), periodUid);
        assertEquals(1, timeline.getIndexOfPeriod(periodUid));
        assertEquals(1, timeline.getPeriod(1, new Timeline.Period(), true).windowIndex);

        // With repeat off, the last window has no next and gives -1; with repeat all, it wraps to
        // 0, and going back from 0 gives 1.
        assertEquals(1, timeline.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false));
        assertEquals(-1, timeline.getNextWindowIndex(1, Player.REPEAT_MODE_OFF, false));
        assertEquals(0, timeline.getNextWindowIndex(1, Player.REPEAT_MODE_ALL, false));
        assertEquals(1, timeline.getPreviousWindowIndex(0, Player.REPEAT_MODE_ALL, false));
    }

    @Test
    public void maskingTimelineKeepsPlaceholderUidsResolvable() {
        Timeline real = single("http://127.0.0.1/live.m3u8");
        Object realPeriodUid = real.getUidOfPeriod(0);
        // The wrapped timeline's real period uid is the one that MASKED_UID replaces.
        MaskingTimeline masking = new MaskingTimeline(real, Timeline.Window.SINGLE_WINDOW_UID, realPeriodUid);

        assertSame(MaskingTimeline.MASKED_UID, masking.getUidOfPeriod(0));
        assertEquals(0, masking.getIndexOfPeriod(MaskingTimeline.MASKED_UID));
        assertSame(MaskingTimeline.MASKED_UID, masking.getPeriod(0, new Timeline.Period(), true).uid);
        // Without ids asked for, the period keeps what the wrapped timeline gives.
        assertEquals(null, masking.getPeriod(0, new Timeline.Period(), false).uid);
        // An object known to neither the mask nor the wrapped timeline gives -1.
        assertEquals(-1, masking.getIndexOfPeriod(new Object()));
    }
}
