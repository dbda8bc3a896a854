package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J2: what the main screen's start routing (DeferredLaunchTask) reads is what the user set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenRulesTest {

    @Test
    public void theChannelMarkedToStartWithIsTheOneTheStartRoutingOpens() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Channel2 channel = new Channel2();
        channel.id = "news-1";

        // The channel menu's "auto start this channel on start" item (TaskLambda 7).
        new TaskLambda(7, channel).invoke();
        // DeferredLaunchTask.startPlayback opens the channel of this setting first ("fixed_ch").
        assertEquals("news-1", SettingsDefaults.lastChannelPref.get());
    }

    @Test
    public void theChannelLastWatchedIsFoundAgainWhenTheMainScreenStarts() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Channel2 channel = new Channel2();
        CacheManager2.appContext = RuntimeEnvironment.getApplication();
        channel.id = "ch-9";
        channel.name = "Nine";
        AppState2.repository.index.channelsById.put("ch-9", channel);
        try {
            // A live start as PlaybackListeners.notifyStopped reports it.
            MediaIndexCache.reportStart(new Pair2(channel, new ChannelGroup("cg-news", "News")), null, null, 6);
            java.util.Map<String, String> params = AppCache.current.get().params;
            // LiveFragment and DeferredLaunchTask ("last_ch") look the channel up by id, the group by key.
            assertSame(channel, ChannelRepository.getChannel(AppState2.repository, params.get("channel")));
            assertEquals("cg-news", params.get("category"));
        } finally {
            AppState2.repository.index.channelsById.remove("ch-9");
        }
    }
}
