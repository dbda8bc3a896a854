/*
 * Checks that BackgroundAudioService mirrors the active playback hook in its foreground
 * notification and media session, and forwards the notification's actions to it. Screen is a
 * PlayerControl that only records play, pause and close in flags. The test installs it as
 * PlaybackController.activeHook before the service exists, then feeds the service start commands
 * with the actions "pause" and "stop". It checks the notification title, the session's playback
 * state and the hook's flags after each command.
 */
package studio.daldefen.ottnavigator.integration.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The background-audio service shows the active playback hook in a media notification and
 * session and drives it from their buttons. Where the job stops in this copy: PlaybackController.start
 * first asks isBackgroundAllowed, whose DeviceProfiles.resolveMode reads SettingsDefaults2, whose
 * static setup reads the hidden KeyTable1; so the test puts the screen's hook in
 * PlaybackController.activeHook (as start does next) and starts the service with start's intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPlaybackTest {

    /**
     * playing starts true, so the first session state the service reports is PLAYING.
     */
    static final class Screen implements PlayerControl {
        boolean playing = true;
        boolean closed;

        /**
         * The title here is what the test expects as the notification's EXTRA_TITLE.
         */
        @Override public TrackInfo trackInfo() { return new TrackInfo("Evening news", "Channel 5", false, null); }
        @Override public boolean hasSkipControls() { return true; }
        @Override public void skip(boolean forward) { }
        @Override public boolean isPlaying() { return playing; }
        @Override public void play() { playing = true; }
        @Override public void pause() { playing = false; }
        /**
         * Besides setting the flag, close hands the hook back to PlaybackController.stop, which
         * the test expects to clear activeHook.
         */
        @Override public void close() { closed = true; PlaybackController.stop(this); }
        @Override public boolean canFadeOut() { return false; }
        @Override public boolean isLocked() { return false; }
        @Override public boolean canResume() { return true; }
        @Override public void applyVolume() { }
    }

    @Test
    public void playingScreenIsShownInNotificationAndPausedAndStoppedFromIt() {
        Application app = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        // Must be set before the service is created, since the first start command reads the hook
        // to build the notification.
        PlaybackController.activeHook = screen;
        ServiceController<BackgroundAudioService> controller = Robolectric.buildService(
                BackgroundAudioService.class, new Intent(app, BackgroundAudioService.class)).create().startCommand(0, 1);
        BackgroundAudioService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Evening news", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.session.getController().getPlaybackState().getState());

        // withIntent swaps the intent for the next command only; the "pause" action is expected to
        // call screen.pause and move the session to PAUSED.
        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("pause")).startCommand(0, 2);
        assertFalse(screen.playing);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.session.getController().getPlaybackState().getState());

        // "stop" is expected to close the screen, leave no active hook and make the service stop
        // itself.
        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("stop")).startCommand(0, 3);
        assertTrue(screen.closed);
        assertNull(PlaybackController.activeHook);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
