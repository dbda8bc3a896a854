package unnamed;

import static org.junit.Assert.assertEquals;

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
}
