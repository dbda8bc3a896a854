/*
 * Launches one VOD address through ExternalPlayer twice, once directly and once through a system
 * chooser, and inspects the intents Robolectric records as started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A VOD stream handed to another app's player (the "external"/"chooser" VOD player setting). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalPlayerTest {
    @Test
    public void viewIntentAsVideoWithTitleAndChooserWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        ExternalPlayer.Request direct = new ExternalPlayer.Request(app, false);
        direct.setUrl("http://127.0.0.1/movie.mp4");
        direct.title = "Movie";
        assertTrue(ExternalPlayer.launch(direct, 2));
        // getNextStartedActivity pops recorded intents in launch order, so the later call sees the
        // chooser.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("video/*", started.getType());
        assertEquals("http://127.0.0.1/movie.mp4", started.getDataString());
        assertEquals("Movie", started.getStringExtra(Intent.EXTRA_TITLE));
        // The launch comes from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ExternalPlayer.Request chooser = new ExternalPlayer.Request(app, true);
        chooser.setUrl("http://127.0.0.1/movie.mp4");
        assertTrue(ExternalPlayer.launch(chooser, 2));
        Intent picked = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picked.getAction());
        // The chooser wraps the real view intent in EXTRA_INTENT. No title was set on this
        // request, so the inner intent carries none.
        Intent inner = picked.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, inner.getAction());
        assertFalse(inner.hasExtra(Intent.EXTRA_TITLE));
    }
}
