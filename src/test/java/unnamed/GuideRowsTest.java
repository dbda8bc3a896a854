package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A guide row. The guide's state (GuideCache, as GuideDialog.show2 makes it) loads a channel's
 * programmes from the EPG store in the background, fills the gaps with placeholders and tells its
 * listener; the row then draws the loaded list. GuideDialog itself stops in its constructor
 * (DeviceProfiles.resolveMode reads SettingsDefaults2, whose static initializer reads a hidden
 * table).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideRowsTest {

    @Test
    public void rowShowsTheStoredProgrammesWithPlaceholdersInTheGaps() throws Exception {
        long hour = 3600000L;
        long now = System.currentTimeMillis() + Clock.offset;
        long thisHour = now / hour * hour;
        EpgProgram earlier = new EpgProgram(thisHour - 3 * hour, thisHour - 2 * hour, "g7");
        earlier.prefix = "Earlier Show";
        EpgProgram current = new EpgProgram(thisHour, thisHour + hour, "g7");
        current.prefix = "Current Show";
        // filed in the per-channel, per-day store as a guide load files them
        EpgCache.mergeRecords(AppState2.guide.cache(), "g7", new ArrayList<>(Arrays.asList(earlier, current)), false, 0);

        Channel2 channel = new Channel2();
        channel.id = "g7";
        channel.name = "Guide Seven";
        GuideCache state = new GuideCache(3.5f);
        AtomicReference<Object> loaded = new AtomicReference<>();
        state.listener = (kotlin.jvm.functions.Function1<Object, Unit>) c -> {
            loaded.set(c);
            return Unit.INSTANCE;
        };

        // the first draw of the row finds nothing yet and asks for the programmes
        assertNull(state.loadPrograms(channel));
        for (int i = 0; i < 100 && loaded.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertSame(channel, loaded.get());

        List<MediaTrack2> row = state.loadPrograms(channel);
        assertNotNull(row);
        int earlierAt = -1;
        int currentAt = -1;
        for (int i = 0; i < row.size(); i++) {
            if ("Earlier Show".equals(row.get(i).info.prefix)) earlierAt = i;
            if ("Current Show".equals(row.get(i).info.prefix)) currentAt = i;
        }
        assertTrue(earlierAt >= 0 && currentAt > earlierAt);
        // the two free hours between them are two hour-long placeholders
        assertEquals(currentAt - earlierAt - 1, 2);
        MediaTrack2 gap = row.get(earlierAt + 1);
        assertEquals(6, gap.state);
        assertEquals(thisHour - 2 * hour, gap.info.startTime);
        assertEquals(thisHour - hour, gap.info.endTime);
        // the programme under the cursor is the one running now
        assertEquals("Current Show", GuideCache.findProgramAt(now, row).info.prefix);
    }
}
