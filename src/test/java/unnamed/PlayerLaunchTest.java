package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * A programme of a channel picked to play from the archive (ActionHelper.playProgram, as the
 * recent-archive list does) starts the player screen with the channel, programme and breadcrumb.
 * Where the job stops in this copy: PlayerActivity's theme (BaseTopLevelActivity) reads hidden
 * palette tables (BaseTopLevelActivity.java:240, ThemeApplier at 444: BlueGrayStrings), so the
 * player screen itself is not created here.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerLaunchTest {

    @Test
    public void archiveProgrammeStartsThePlayerWithItsExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Channel2 channel = new Channel2();
        channel.setName("news1", "News One");
        channel.group = new ChannelGroup("news", "News");
        MediaTrack2 programme = new MediaTrack2(1000, "Morning News", 4600, "news1");

        ActionHelper.playProgram(activity, channel, programme, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("PlayerActivity"));
        assertEquals(PlayerMode.INSTANCE.isRotating(), (started.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertFalse(started.getBooleanExtra("mode", true));
        assertEquals("news1", started.getStringExtra("channel"));
        assertEquals(1000000L, started.getLongExtra("show_from", 0));
        assertEquals(4600000L, started.getLongExtra("show_to", 0));
        assertEquals("Morning News", started.getStringExtra("show_title"));
        Bread bread = started.getParcelableExtra("bread");
        assertEquals("news", bread.first);
        assertEquals("news1", bread.second);
    }
}
