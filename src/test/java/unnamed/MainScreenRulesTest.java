package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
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
    @Config(application = studio.daldefen.ottnavigator.AppStd.class)
    public void expandingTheLaunchRowDoesNotRouteTheStartAgain() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        studio.daldefen.ottnavigator.BrowseFragment browse = new studio.daldefen.ottnavigator.BrowseFragment();
        // Started, not resumed: the resume report reads a hidden table.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browse)
                .setMaxLifecycle(browse, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();

        // The row expands (DeferredActionRunnable 0 as LayoutChangeHandler2 0 posts it); the start
        // routing (no provider: a screen that says so) runs only on a fresh start or a return from screen-off.
        new DeferredActionRunnable(browse, browse.launcherButtons.getValue(), true).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
