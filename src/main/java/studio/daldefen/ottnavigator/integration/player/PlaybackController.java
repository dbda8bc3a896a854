/*
 * Static hub for background playback. It holds the one active PlayerControl, the audio focus
 * request, the becoming-noisy receiver, the fade state, and the listener (the service's
 * updateState). start claims the active player, requests focus, registers the receiver and starts
 * the service. stop releases everything, but only for the player that is still active. Pausing
 * either fades the volume to zero (fadedOut) for players that can fade and are not locked, or
 * really pauses them; resume undoes either form. State changes end with notifyListener.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.media.AudioAttributesCompat;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.AudioFocusHelper;
import unnamed.AudioFocusRequestHolder;
import unnamed.Clock;
import unnamed.DeviceProfiles;
import unnamed.Logger5;
import unnamed.ObjectUtils;
import unnamed.Settings2;
import unnamed.SystemServices;

public final class PlaybackController {
    /**
     * Null while no background playback runs; compared by identity throughout.
     */
    public static volatile PlayerControl activeHook;
    /**
     * Set to true only when pauseHook really paused the player after a transient focus loss.
     */
    public static boolean resumeOnFocus;
    /**
     * Set by ActivityPlaybackHook; forces isScreenOff to true.
     */
    public static volatile boolean wakeRequested;
    /**
     * Last value applied; setVolume skips applyVolume when the value is unchanged.
     */
    public static volatile float volume = 1.0f;
    /**
     * True while the player runs at zero volume instead of being paused.
     */
    public static volatile boolean fadedOut;
    public static Runnable stateListener;
    /**
     * Created on the first focus request after a stop and reused until the next stop abandons it.
     */
    public static AudioFocusRequestHolder focusRequest;
    public static final Object lock = new Object();
    public static boolean noisyRegistered;

    /** Focus changes are handled on the main thread by FocusChangeTask. */
    public static final AudioManager.OnAudioFocusChangeListener defaultFocusListener =
            focusChange -> Clock.mainHandler.getValue().post(new FocusChangeTask(focusChange));

    /**
     * Fires on AUDIO_BECOMING_NOISY, for example when headphones are unplugged. A fade-capable,
     * unlocked player with the screen on is left alone. Otherwise pauseHook runs; with the screen
     * off, such a player is faded to zero instead of paused.
     */
    public static final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ObjectUtils.areEqual(intent == null ? null : intent.getAction(), "android.media.AUDIO_BECOMING_NOISY")) {
                return;
            }
            PlayerControl playbackHook = activeHook;
            if (playbackHook == null) return;
            Logger5 logger = Clock.log;
            if (!playbackHook.canFadeOut() || playbackHook.isLocked() || isScreenOff()) {
                pauseHook(playbackHook, false);
                notifyListener();
            }
        }
    };

    /**
     * Refuses, and releases the player if it was already active, when background audio is not
     * allowed or a cast session is running. A locked player bypasses the background-audio check
     * but not the cast check.
     */
    public static void start(Activity activity, PlayerControl playbackHook) {
        int hookChanged = 0;

        if (!(isBackgroundAllowed() || playbackHook.isLocked())) {
            stop(playbackHook);
            return;
        }
        if (CastManager.isActiveSession()) {
            stop(playbackHook);
            return;
        }

        hookChanged = (activeHook != playbackHook) ? 1 : 0;
        activeHook = playbackHook;
        wakeRequested = false;
        // Switching players drops any resume promise left by the previous player.
        if (hookChanged == 1) {
            resumeOnFocus = false;
        }
        requestAudioFocus(activity);

        if (!noisyRegistered) {
            try {
                Context appContext = activity.getApplicationContext();
                SystemServices.registerReceiver(appContext, noisyReceiver,
                        new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                noisyRegistered = true;
            } catch (Exception e) {
                Logger5 logger = Clock.log;
            }
        }

        // A running service is just notified; otherwise it is started, and a failed start releases
        // the player again.
        boolean isForeground = BackgroundAudioService.isForeground;
        if (BackgroundAudioService.isRunning) {
            notifyListener();
        } else {
            try {
                Intent intent = new Intent(activity, BackgroundAudioService.class);
                SystemServices.startForegroundService(activity, intent);
            } catch (Exception e) {
                Logger5 logger = Clock.log;
                Clock.log(e, null);
                stop(playbackHook);
                return;
            }
        }

        notifyListener();
    }

    /** A hook is active: the background audio service holds the media session. */
    public static boolean isSessionActive() {
        return activeHook != null;
    }

    public static void notifyListener() {
        Runnable listener = stateListener;
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * Callers that are no longer active are ignored, so a stale player cannot tear down another
     * one's session. Volume is reset through the player before fadedOut is cleared.
     */
    public static void stop(PlayerControl playbackHook) {
        if (activeHook != playbackHook) return;
        Logger5 logger = Clock.log;
        activeHook = null;
        wakeRequested = false;
        resumeOnFocus = false;
        setVolume(1.0f, playbackHook);
        fadedOut = false;

        AudioFocusRequestHolder holder = focusRequest;
        if (holder != null) {
            focusRequest = null;
            try {
                AudioManager am = (AudioManager) App.appContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    AudioFocusHelper.abandonFocus(am, holder);
                }
            } catch (Exception e) {
                Logger5 logger2 = Clock.log;
            }
        }

        if (noisyRegistered) {
            noisyRegistered = false;
            try {
                App.appContext.unregisterReceiver(noisyReceiver);
            } catch (Exception e) {
            }
        }

        notifyListener();
    }

    /**
     * Background audio needs all three: not a TV, app permission, and the
     * BACKGROUND_AUDIO setting (default true).
     */
    public static boolean isBackgroundAllowed() {
        Logger5 logger = Clock.log;
        boolean screenModeConfig = DeviceProfiles.resolveMode().isTv;
        if (screenModeConfig || !App.appContext.canPlayInBackground() || !Settings2.BACKGROUND_AUDIO.get(true)) {
            return false;
        }
        return true;
    }

    /**
     * Example: a fade-capable, unlocked player goes to volume 0 and stays running, with fadedOut
     * set to true. A locked or non-fading player that is playing is really paused, and
     * resumeOnFocus records whether focus regain may restart it.
     */
    public static void pauseHook(PlayerControl hook, boolean resumeOnFocusChange) {
        if (hook.canFadeOut() && !hook.isLocked()) {
            setVolume(0.0f, hook);
            fadedOut = true;
        } else if (hook.isPlaying()) {
            hook.pause();
            resumeOnFocus = resumeOnFocusChange;
        }
    }

    /**
     * A faded player first regains audio focus before its volume returns to 1. In both cases
     * resumeOnFocus is cleared because the user has resumed explicitly.
     */
    public static void resume() {
        PlayerControl playbackHook = activeHook;
        if (playbackHook == null) return;

        if (fadedOut) {
            requestAudioFocus(App.appContext);
            setVolume(1.0f, playbackHook);
            fadedOut = false;
        }
        resumeOnFocus = false;
        if (!playbackHook.isPlaying()) {
            playbackHook.play();
        }
        notifyListener();
    }

    /**
     * Uses media usage with movie content type. A granted request restores full volume and clears
     * the fade, and failures are swallowed. Focus changes reach defaultFocusListener, not this
     * method.
     */
    public static void requestAudioFocus(ContextWrapper ctx) {
        Object audioService = ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        AudioManager am = audioService instanceof AudioManager ? (AudioManager) audioService : null;
        if (am == null) return;

        AudioFocusRequestHolder holder = focusRequest;
        if (holder == null) {
            AudioAttributesCompat attributes = new AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                    .build();
            Handler handler = new Handler(Looper.getMainLooper());
            holder = new AudioFocusRequestHolder(handler, attributes);
            focusRequest = holder;
        }

        try {
            int result = AudioFocusHelper.requestFocus(am, holder);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                PlayerControl playbackHook = activeHook;
                if (playbackHook != null) {
                    setVolume(1.0f, playbackHook);
                    fadedOut = false;
                }
            }
        } catch (Exception e) {
            Logger5 logger = Clock.log;
        }
    }

    public static boolean isScreenOff() {
        // A pending background request counts as screen off even while the display is interactive.
        if (wakeRequested) {
            return true;
        }
        Object pm = App.appContext.getSystemService(Context.POWER_SERVICE);
        boolean screenOff = pm instanceof PowerManager && !((PowerManager) pm).isInteractive();
        return screenOff;
    }

    /**
     * Exact float comparison: a repeated call with the same value never reaches the player.
     */
    public static void setVolume(float value, PlayerControl playbackHook) {
        if (volume == value) return;
        volume = value;
        playbackHook.applyVolume();
    }

    public static void skip(boolean forward) {
        PlayerControl playbackHook = activeHook;
        if (playbackHook == null) return;
        // A player without skip controls makes this a no-op, and no notification is sent.
        PlayerControl h = playbackHook.hasSkipControls() ? playbackHook : null;
        if (h != null) {
            h.skip(forward);
            notifyListener();
        }
    }
}
