package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program starts from its manifest: Robolectric builds the Application (AppStd) and the
 * launcher MainActivity, which shows the main screen. Run alone it prints what the first screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromManifestAndShowsMainScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(AppStd.class, app.getClass());
        assertTrue(app.isReady());
        // the program is tried as unpaid user
        assertFalse(app.isPremium());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof BrowseFragment);
        BrowseFragment browse = activity.getBrowseFragment();
        assertNotNull(browse);
        assertNotNull(browse.getView().findViewById(R.id.browse_content));
        assertEquals(activity, app.activityTracker.getActivity());
        Fragment child = browse.currentChild();
        System.out.println("first screen: " + shown.getClass().getSimpleName()
                + (child != null ? " > " + child.getClass().getSimpleName() : " (no screen opened)"));
    }

    @Test
    public void deepLinkToChannelReachesMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        // handled while the main screen is resumed; onNewIntent arrives while paused (see README)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("studio.daldefen.ottnavigator://channel/42"));
        activity.handleIntent(link);

        assertEquals("42", activity.getBrowseFragment().pendingChannelId);
        // a link of another scheme is ignored
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://channel/7")));
        assertEquals("42", activity.getBrowseFragment().pendingChannelId);
    }
}
