/*
 * Tests run ChannelBrowseRunnable against an ActivityTracker whose weak reference points at a
 * started activity, then read from the shadow activity what it launched for a result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** Asking the TV launcher to show a home-screen channel goes through the tracked activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelBrowseRunnableTest {

    @Test
    public void requestsBrowsableChannelWithRequestCode1020() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker tracker = new ActivityTracker();
        // The runnable reaches the activity only through this weak reference.
        tracker.activityRef = new WeakReference<>(activity);

        new ChannelBrowseRunnable(tracker, 42L).run();

        // Expected: the TV channel-browsable action, the channel id as a long extra, and request
        // code 1020.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.tv.action.REQUEST_CHANNEL_BROWSABLE", started.intent.getAction());
        assertEquals(42L, started.intent.getLongExtra("android.media.tv.extra.CHANNEL_ID", -1L));
        assertEquals(1020, started.requestCode);
    }

    @Test
    public void finishingActivityStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity must not be asked to start anything, so no result request is
        // recorded.
        activity.finish();
        ActivityTracker tracker = new ActivityTracker();
        tracker.activityRef = new WeakReference<>(activity);

        new ChannelBrowseRunnable(tracker, 42L).run();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
