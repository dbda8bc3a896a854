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

/** What the main screen's start routing (DeferredLaunchTask) reads is what the user set. */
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

    /**
     * The main screen's focus helper (MainActivity: KeyNavigationListener 0 over ArgTask 8): a
     * direction key on the helper view brings the focus back into the content, while back is left
     * to the platform.
     */
    @Test
    public void theFocusHelperHandsFocusBackButLeavesBackAlone() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout content = new android.widget.FrameLayout(activity);
        android.view.View helper = new android.view.View(activity);
        content.addView(helper);
        activity.setContentView(content);
        helper.setFocusable(true);
        helper.setFocusableInTouchMode(true);
        helper.requestFocus();
        KeyNavigationListener listener = new KeyNavigationListener(content, helper, new ArgTask(helper, content, 8), 0);
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        org.junit.Assert.assertFalse(listener.onKey(helper, back.getKeyCode(), back));
        android.view.KeyEvent down = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        listener.onKey(helper, down.getKeyCode(), down);
        org.junit.Assert.assertFalse(helper.isFocusable());
    }
}
