package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watch progress of archive (catch-up) programmes: the player reports how far a
 * programme was watched (PlaybackListeners.notifyDuration posts DeferredAction3 kind 10), and the
 * watch history keys a guide programme by its channel and start (MediaIndexCache.buildKey), so two
 * programmes of one channel keep their own positions and each is found again by findEntry.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideKeysTest {

    @After
    public void forgetChannel() {
        AppState2.repository.index.channelsById.remove("k4");
        MediaIndexCache.INSTANCE.invalidate();
    }

    @Test
    public void programmesOfOneChannelKeepTheirOwnProgress() {
        Channel2 channel = new Channel2();
        channel.id = "k4";
        channel.name = "Key Four";
        AppState2.repository.index.channelsById.put("k4", channel);
        long hour = 3_600_000L;
        long start = (System.currentTimeMillis() / hour - 5) * hour;
        EpgProgram morning = new EpgProgram(start, start + hour, "k4");
        EpgProgram noon = new EpgProgram(start + hour, start + 2 * hour, "k4");

        // as notifyDuration hands them over (seconds watched)
        new DeferredAction3(null, morning, null, 600, 10).invoke();
        new DeferredAction3(null, noon, null, 1200, 10).invoke();

        assertEquals(2, MediaIndexCache.INSTANCE.getSnapshot().entries.size());
        assertEquals(600, MediaIndexCache.INSTANCE.findEntry(morning).position);
        assertEquals(1200, MediaIndexCache.INSTANCE.findEntry(noon).position);
    }
}
