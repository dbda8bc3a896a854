/*
 * setUp prepares the settings store, turns background audio on and builds a bare Activity to start
 * playback from. Each test hands a fake Screen to PlaybackController.start. tearDown stops
 * whatever hook is still active, because activeHook is static and would otherwise carry into the
 * next test. The first test drives the service through start-command intents. The second calls
 * FocusChangeTask and the noisy receiver directly, without the service.
 */
package studio.daldefen.ottnavigator.integration.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.Settings2;

/**
 * J18: a playing screen hands its hook to PlaybackController; the background-audio service shows
 * it in a media notification and session and drives it from their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioTest {

    /** The screen side of the hook, as a player screen hands it over. */
    static final class Screen implements PlayerControl {
        /**
         * Starts true so the session reports STATE_PLAYING before any button is pressed.
         */
        boolean playing = true;
        /**
         * Stays false until the second test sets it, so focus loss and noisy output first take the
         * pause path.
         */
        boolean fades;
        boolean closed;
        int skippedForward;

        @Override public TrackInfo trackInfo() { return new TrackInfo("Evening news", "Channel 5", false, null); }
        @Override public boolean hasSkipControls() { return true; }
        @Override public void skip(boolean forward) { if (forward) skippedForward++; }
        @Override public boolean isPlaying() { return playing; }
        @Override public void play() { playing = true; }
        @Override public void pause() { playing = false; }
        /**
         * Closing hands this same hook to stop, as a closing player screen would.
         */
        @Override public void close() { closed = true; PlaybackController.stop(this); }
        @Override public boolean canFadeOut() { return fades; }
        @Override public boolean isLocked() { return false; }
        @Override public boolean canResume() { return true; }
        @Override public void applyVolume() { }
    }

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The store is set up for this Application before the setting below is written.
        Settings2.Store.init(app);
        // the user has background audio on
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.BACKGROUND_AUDIO, Boolean.TRUE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // stop is given the current hook, because stop with a hook that is not the active one
        // leaves playback alone, as the second test shows.
        PlaybackController.stop(PlaybackController.activeHook);
    }

    private static int sessionState(BackgroundAudioService service) {
        return service.session.getController().getPlaybackState().getState();
    }

    @Test
    public void playingScreenIsShownAndDrivenFromNotificationAndSession() {
        Screen screen = new Screen();
        // Robolectric only records the service request and does not run the service. The test
        // takes the queued intent and builds the service from it.
        PlaybackController.start(activity, screen);
        assertSame(screen, PlaybackController.activeHook);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundAudioService.class.getName(), started.getComponent().getClassName());

        // create then startCommand with start id 1 runs the service's creation and first command,
        // after which it is expected in the foreground.
        ServiceController<BackgroundAudioService> controller =
                Robolectric.buildService(BackgroundAudioService.class, started).create().startCommand(0, 1);
        BackgroundAudioService service = controller.get();
        assertTrue(BackgroundAudioService.isForeground);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Evening news", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // prev, pause, next, stop
        assertEquals(4, notification.actions.length);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState(service));

        // Each button is sent as a new intent to the same controller, with start ids rising from 2
        // to 5.
        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("pause")).startCommand(0, 2);
        assertFalse(screen.playing);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState(service));

        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("play")).startCommand(0, 3);
        // The next action comes while playing, so it must skip forward once and leave the screen
        // playing.
        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("next")).startCommand(0, 4);
        assertTrue(screen.playing);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState(service));
        assertEquals(1, screen.skippedForward);

        // Besides closing the screen, stop must make the service stop itself.
        controller.withIntent(new Intent(app, BackgroundAudioService.class).setAction("stop")).startCommand(0, 5);
        assertTrue(screen.closed);
        assertNull(PlaybackController.activeHook);
        assertFalse(BackgroundAudioService.isRunning);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void focusLossAndNoisyOutputFollowTheHookKind() {
        Screen screen = new Screen();
        PlaybackController.start(activity, screen);

        // a transient loss pauses and the regain resumes; a permanent loss stays paused
        new FocusChangeTask(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT).run();
        assertFalse(screen.playing);
        new FocusChangeTask(AudioManager.AUDIOFOCUS_GAIN).run();
        assertTrue(screen.playing);
        new FocusChangeTask(AudioManager.AUDIOFOCUS_LOSS).run();
        new FocusChangeTask(AudioManager.AUDIOFOCUS_GAIN).run();
        assertFalse(screen.playing);

        // noisy output pauses a hook that cannot fade
        screen.playing = true;
        PlaybackController.noisyReceiver.onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertFalse(screen.playing);

        // a hook that can fade is muted on focus loss and keeps playing; the regain restores it
        screen.playing = true;
        screen.fades = true;
        new FocusChangeTask(AudioManager.AUDIOFOCUS_LOSS).run();
        assertTrue(screen.playing);
        assertTrue(PlaybackController.fadedOut);
        // A delta of 0.0f demands exact values: 0.0 after the loss and 1.0 after the gain.
        assertEquals(0.0f, PlaybackController.volume, 0.0f);
        new FocusChangeTask(AudioManager.AUDIOFOCUS_GAIN).run();
        assertFalse(PlaybackController.fadedOut);
        assertEquals(1.0f, PlaybackController.volume, 0.0f);

        // a stale hook cannot tear down newer playback
        PlaybackController.stop(new Screen());
        assertSame(screen, PlaybackController.activeHook);
    }
}
