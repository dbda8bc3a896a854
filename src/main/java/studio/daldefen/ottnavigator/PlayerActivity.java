/*
 * Drives one full-screen playback session. onCreate resolves the channel named by the "channel"
 * intent extra and builds the PlayerState, the first AbstractPlayer and the HUD, overlay and
 * quick-switch views; if the channel is unknown, it finishes at once. Every new stream goes
 * through startStream. It resolves aliases, offers the stream to external players and saves the
 * outgoing session's progress. It then prepares the session, reuses or creates a player, builds
 * the URL on a backend thread and opens it on the main thread before running PlaybackStart.
 * onPlaybackFinished chooses between reloading, moving on to the next programme, switching
 * channel, retrying after a delay and showing an error. The lifecycle callbacks,
 * picture-in-picture and the cast callback share the player, resumeHandled and receiverRegistered
 * fields to decide when the player is put in the background, released or brought back.
 */
package studio.daldefen.ottnavigator;

import unnamed.CallbackTask2;
import unnamed.Channel;
import unnamed.Clock;

import unnamed.LiveWindow;
import unnamed.MediaTrack2;
import unnamed.MenuEntry;

import unnamed.Logger5;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.player.ActivityPlaybackHook;
import studio.daldefen.ottnavigator.integration.player.PlaybackController;
import studio.daldefen.ottnavigator.integration.player.PlayerControl;
import studio.daldefen.ottnavigator.integration.player.TrackInfo;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PendingSwitch;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

import unnamed.Ads;
import unnamed.AdType;
import unnamed.ArchiveCastSource;
import unnamed.AppUtils;
import unnamed.AppFlags;
import unnamed.AppSettings;
import unnamed.ChannelRecord;
import unnamed.HudMode;
import unnamed.InterstitialGate;
import unnamed.HudUpdater;
import unnamed.TaskRunnable;
import unnamed.LiveSource;
import unnamed.PlaybackCache;
import unnamed.PlaybackErrorHandler;
import unnamed.k53;
import unnamed.AssetLinks;
import unnamed.AppState2;
import unnamed.ActionTask2;
import unnamed.Debouncer;
import unnamed.PipController;
import unnamed.BackgroundAudio;
import unnamed.CastHelper;
import unnamed.CastSettings;
import unnamed.Channel2;
import unnamed.EpgProgram;
import unnamed.ChannelAliases;
import unnamed.ChannelGroup;
import unnamed.ChannelLogos;
import unnamed.ChannelRepository;
import unnamed.DebugInfo;
import unnamed.DelayedTask;
import unnamed.EventLog;
import unnamed.ExoPlayerView;
import unnamed.ExternalPlayers;
import unnamed.FailureStats;
import unnamed.GestureListener;
import unnamed.MenuView;
import unnamed.MiniPlayback;
import unnamed.OrientationController;
import unnamed.Pair3;
import unnamed.PlayerState;
import unnamed.PlayerPanelMenu;
import unnamed.PendingRequestRunnable;
import unnamed.UiHandler;
import unnamed.PlayerController2;
import unnamed.PlayerKeyHandler;
import unnamed.Prefs;
import unnamed.StreamProvider;
import unnamed.AccountManager;
import unnamed.Account2;
import unnamed.Settings2;
import unnamed.ScreenTracker;
import unnamed.ScreenWake;
import unnamed.SecondaryPlayer;
import unnamed.SeekSteps;
import unnamed.ChannelPanel;
import unnamed.MenuBinding;
import unnamed.DelayedTaskQueue;
import unnamed.Keys;
import unnamed.TimeMath;
import unnamed.TimedValue;
import unnamed.UiHelper;
import unnamed.TrackUtils;
import unnamed.AbstractPlayer;
import unnamed.WatchHistory;
import unnamed.dw0;
import unnamed.Equality;
import unnamed.g11;
import unnamed.ij0;
import unnamed.lk0;
import unnamed.m81;
import unnamed.vq0;
import unnamed.PlaybackTimerTask;
import unnamed.yy;

/**
 * Full-screen player screen. It owns the playback session, the current AbstractPlayer, the HUD, the
 * overlay layer and the quick-switch strip. All timestamps here use the app clock,
 * System.currentTimeMillis() + Clock.offset, so compare them only with that clock.
 */
public class PlayerActivity extends BaseTopLevelActivity implements OrientationController.Host {
    public static final int DEFAULT_MODE;
    /**
     * Set to the app-clock time of the last user action by markUserActivity; onCreate also sets
     * it.
     */
    public long lastInteractionTime;
    /**
     * Moved to "now" by markUserActivity(true) and by onPlaybackReady. onBackPressed compares it
     * with the hudBackTimeout preference, and on a handled back press it is set to 0.
     */
    public long hudHideDeadline;
    /**
     * Built in onCreate only when the intent's channel is found. Until then it is null and
     * notReady stays true.
     */
    public PlayerState playerState;
    /** Applies a track option picked by text (SwitchLambda 15); nothing in this copy sets it. */
    public unnamed.TrackControl playerControl;
    /**
     * True once the player has been brought out of the background in the current foreground
     * period. onResume uses it so that repeated resumes in multi-window mode do not wake the
     * player again. onPause, onStop, onDestroy and onCastStarted clear it.
     */
    public boolean resumeHandled;
    /**
     * onStop cancels this runnable on the UI handler and clears the field.
     */
    public Runnable pendingCallback;
    /**
     * Replaced by startStream whenever a new player is created. The lifecycle methods, seekTo,
     * seekBy and the PiP code all act on whatever player is stored here at the time.
     */
    public volatile AbstractPlayer player;
    public PlayerLayerOverlayView overlayView;
    /** The control layer (list overlay); see unnamed.PlayerControls. */
    public final unnamed.PlayerControls controls = new unnamed.PlayerControls();
    public ChannelInfoQuickSwitchView quickSwitchView;
    public PlayerHud hud;
    /**
     * Covers the video: made visible while a cast session plays (onResume, onCastStarted,
     * startStream) and hidden by onPlaybackReady.
     */
    public View effectBlackView;
    /**
     * The view shown while a stream loads (LambdaDispatcher 16 hides it). This copy's layout has
     * none, so it stays null and its readers skip it.
     */
    public View loadingView;
    /**
     * The player's side menu (LambdaDispatcher 15 opens it). This copy builds none, so it stays
     * null.
     */
    public unnamed.PlayerSideMenu sideMenu;
    /**
     * Host for the effect image view. It must be assigned before effectImageView is first read,
     * because that view is added to this layer.
     */
    public FrameLayout topLayer;
    /**
     * App-clock time of the last seekTo or seekBy. onPlaybackReady checks it to tell whether the
     * HUD is in the middle of a seek.
     */
    public long lastSeekTime;
    /**
     * Keeps pipActionReceiver from being registered twice. It is cleared wherever the receiver is
     * unregistered: on leaving PiP, in onStop and in onDestroy.
     */
    public volatile boolean receiverRegistered;
    /**
     * markUserActivity clears this flag and the two that follow it together.
     */
    public boolean infoShownGate;
    public boolean seekGate;
    public boolean switchGate;
    /**
     * Set only through setSeekState, which also mirrors "non-null" into the HUD's seekingCurrently
     * flag. logStreamInfo clears it for each new stream.
     */
    public volatile SeekSteps seekState;
    /**
     * Receives key events only when no overlay is active and the orientation controller does not
     * claim the key.
     */
    public PlayerKeyHandler keyHandler;
    /**
     * Built in onCreate and first posted 333 ms later, after the portrait panel task has been
     * posted.
     */
    public HudUpdater autoHideTimer;
    /**
     * Compared with ErrorRecovery.retryPolicy in onPlaybackFinished. It is reset to 0 when more
     * than 60 s have passed since lastChannelSwitchTime.
     */
    public int channelSwitchCount;
    /**
     * App-clock time of the last playback failure handled in onPlaybackFinished. It also drives
     * the 60 s reset of channelSwitchCount.
     */
    public long lastChannelSwitchTime;
    public DelayedTaskQueue taskQueue;
    /**
     * App-clock time of the last "press back once more" hint from the confirmExit check; a second
     * press within 2000 ms of it exits.
     */
    public long lastExitHintTime;
    /** The system bars and cutout around the window; the HUD keeps inside them. */
    public final Rect insets = new Rect();
    /** When this screen was opened (app clock); the live auto-stop counts from here. */
    public long playbackStartTime;
    /** The auto-stop warnings 10, 5 and 1 minutes ahead, each given once per screen. */
    public boolean warned10;
    public boolean warned5;
    public boolean warned1;
    /**
     * Like lastExitHintTime, but used for the archive-only exit confirmation in onBackPressed.
     */
    public long lastBackPressTime;
    /**
     * Cleared in onCreate before the session is loaded, and left true when the channel is missing.
     * applyVideoLayout, onConfigurationChanged and onNewIntent do nothing while it is true.
     */
    public boolean notReady = true;
    /** Pins on this screen: 1 keeps the HUD shown (see setHudHidden). */
    public final HashSet<Integer> flags = new HashSet<>();
    /** The bottom player panel while it is open (switchPanel). */
    public PlayerPanelMenu panelMenu;
    /** Posted by HudUpdater while the session has a pending request. */
    public PendingRequestRunnable pendingRequestRunnable;

    /** The channel was found and the session built (notReady cleared in onCreate). */
    public final boolean isReady() {
        return !notReady;
    }

    /**
     * The screen's own handler, made on first use. onPause, onStop and onDestroy pause it and
     * onResume unpauses it. The HUD timer, the playback timer and the quick-switch hide task are
     * posted on it.
     */
    public final Logger5 uiHandler = new Logger5<>(() -> new UiHandler(this));
    /** Keys held down and tracked for their release or long press; seeking waits while any is held. */
    public final HashSet<Integer> pressedKeys = new HashSet<>();
    /** The small second-channel window over the video (player_pip_layer), made when first asked for. */
    public final Logger5 pictureInPicture = new Logger5<>(() -> new PipController(playerState, this));
    /** A channel that has played for 10 s joins the recent channels (HudUpdater counts the time). */
    public final Debouncer channelDebouncer = new Debouncer(10000L, channel -> {
        AppState2.execute(AppState2.instance, new ActionTask2(14, channel));
        return Unit.INSTANCE;
    });
    /**
     * The image view is created only on the first getValue, which happens in setEffectOverlay.
     * Because it is added to topLayer, onCreate calls setEffectOverlay only after assigning
     * topLayer.
     */
    public final Logger5 effectImageView = new Logger5<>(() -> {
        // Made when an effect is first shown: it fills the top layer over the video.
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topLayer.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    });
    public final Logger5 secondaryPlayer = new Logger5<>(() -> new SecondaryPlayer(this));
    /**
     * Handles layout, orientation, the side channel panel and portrait gestures. onCreate,
     * onConfigurationChanged and onPictureInPictureModeChanged all feed it the configuration
     * before asking it for the surface size.
     */
    public final OrientationController playerController = new OrientationController(this);

    /**
     * Handles the previous and next buttons of the PiP window, whose broadcasts are built in
     * buildPipActions. Null intents and unknown actions are ignored.
     */
    public final BroadcastReceiver pipActionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            // The hash test only narrows the match; equals confirms the exact action string before
            // switching.
            int hashCode = action.hashCode();
            if (hashCode != -1774574471) {
                if (hashCode == 1011874745 && action.equals("ottnav.PIP_PREV_CHANNEL")) {
                    switchChannel(false);
                }
            } else if (action.equals("ottnav.PIP_NEXT_CHANNEL")) {
                switchChannel(true);
            }
        }
    };

    /**
     * The provider is a lambda because field initializers run in textual order. pipCallbacks is
     * still null while this field is built, so passing it directly would store null, while the
     * lambda reads it at call time.
     */
    public final ActivityPlaybackHook pipController = new ActivityPlaybackHook(this, () -> PlayerActivity.this.pipCallbacks);

    /**
     * The playback controls handed to ActivityPlaybackHook and PlaybackController for the media
     * session and the PiP window. Each control works on getPlayerSafe, so they do nothing while
     * there is no player.
     */
    public final PlayerControl pipCallbacks = new PlayerControl() {
        @Override
        public final TrackInfo trackInfo() {
            // The programme name becomes the title, and the channel name the subtitle, only when
            // the current programme has a non-blank prefix. Example: prefix "News" gives title
            // "News" and subtitle the channel name; no programme gives the channel name as title
            // and a null subtitle. Radio and audio channels are flagged as audio-only.
            Channel2 channel = PlayerActivity.this.playerState.channel;
            EpgProgram program = PlayerActivity.this.playerState.currentProgram(false);
            String title;
            if (program == null || (title = program.prefix) == null || kotlin.text.StringsKt.isBlank(title)) {
                title = null;
            }
            return new TrackInfo(title == null ? channel.displayName() : title,
                    title != null ? channel.displayName() : null, channel.isRadio() || channel.isAudio(), null);
        }

        @Override
        public final boolean hasSkipControls() {
            // Skip buttons are offered exactly when the session can switch channels.
            return canResume();
        }

        @Override
        public final void applyVolume() {
            AbstractPlayer current = getPlayerSafe();
            if (current != null) {
                current.resetVolume();
            }
        }

        @Override
        public final void close() {
            PlayerActivity.this.finish();
        }

        // True only for a player that is ready and playing a live session.
        @Override
        public final boolean canFadeOut() {
            AbstractPlayer current = getPlayerSafe();
            return current != null && current.isReady() && current.playerState.isLive();
        }

        @Override
        public final boolean canResume() {
            return PlayerActivity.this.playerState.canSwitchChannels();
        }

        // While the activity is in its background state, only the quick-switch view is asked to
        // schedule the switch; otherwise the channel switches at once.
        @Override
        public final void skip(boolean next) {
            PlayerActivity playerActivity = PlayerActivity.this;
            if (playerActivity.pipController.backgroundEntered) {
                playerActivity.quickSwitchView.scheduleUpdate(next);
                return;
            }
            playerActivity.switchChannel(next);
        }

        @Override
        public final boolean isLocked() {
            // The controls are never reported as locked, even when the session's locked flag is
            // set.
            return false;
        }

        @Override
        public final boolean isPlaying() {
            AbstractPlayer current = getPlayerSafe();
            return current != null && current.isReady() && !current.isPaused();
        }

        @Override
        public final void pause() {
            // Pausing a paused player and resuming a playing one are both skipped.
            AbstractPlayer current = getPlayerSafe();
            if (current == null || current.isPaused()) {
                return;
            }
            current.pause();
        }

        @Override
        public final void play() {
            AbstractPlayer current = getPlayerSafe();
            if (current == null || !current.isPaused()) {
                return;
            }
            current.resume();
        }
    };

    /**
     * Its supplier starts it empty. PlaybackStart stores each newly prepared live channel in it
     * with time 0.
     */
    public final TimedValue<Channel2> switchQueue = new TimedValue<>(() -> null);

    /**
     * Describes the current stream to the cast framework and reacts to cast sessions starting and
     * stopping.
     */
    public final CastManager.Callback castCallback = new CastManager.Callback() {
        @Override
        public final ChannelRecord getCurrentMedia() {
            PlayerActivity activity = PlayerActivity.this;
            PlayerState current = activity.playerState;
            String header;
            // The extra header is taken only from a ready player. Otherwise it is null, and
            // listOfNotNull leaves only the defaults from k53.i(4) in the header list.
            if (activity.player != null) {
                AbstractPlayer currentPlayer = activity.player;
                if (currentPlayer.isReady()) {
                    header = activity.player.extraHeader();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            Channel2 channel = current.channel;
            Collection collection = CollectionsKt.listOfNotNull(header);
            String[] defaults = k53.i(4);
            int capacity = collection.size() + defaults.length;
            ArrayList list = new ArrayList<>(capacity);
            list.addAll(collection);
            list.addAll((Collection) Arrays.asList(defaults));
            List headers = CollectionsKt.toList(list);
            String logo;
            // A logo value is sent only when the channel has a logo URL or an icon URL.
            if (ChannelLogos.logoUrl(channel) == null && ChannelLogos.iconUrl(channel) == null) {
                logo = null;
            } else {
                logo = g11.a(4);
            }
            boolean audioOnly = channel.isRadio() || channel.isAudio();
            // Mode 0 is live. The record is flagged true and uses a LiveSource and a content id
            // made from a prefix and the channel id.
            if (current.mode == 0) {
                String title = channel.displayName();
                LiveSource source = new LiveSource(channel);
                String id = channel.id;
                String contentId = vq0.a(1) + id;
                int number = channel.number;
                // Track choice: with no parsable preference, -1 when the castQuality preference is
                // -1 and 0 otherwise. A parsed Integer.MAX_VALUE also becomes 0, and any other
                // parsed index is used as it is. Example: a preference that parses to 2 gives
                // track 2.
                Integer preferred = TrackUtils.parseTrackIndex(CastSettings.audioTrack.get());
                int track;
                if (preferred == null) {
                    if ((int) Prefs.castQuality.asLong(true) == -1) {
                        track = -1;
                    } else {
                        track = 0;
                    }
                } else if (preferred.intValue() != Integer.MAX_VALUE) {
                    track = preferred;
                } else {
                    track = 0;
                }
                return new ChannelRecord(title, true, source, logo, audioOnly, contentId, number, 0L, headers, track, 128);
            }
            // A non-live session without an archive has nothing to cast, so null is returned.
            MediaTrack2 archive = current.archive;
            if (archive == null) {
                return null;
            }
            String name = channel.displayName();
            String programTitle = archive.info.prefix;
            String title = new StringBuilder(name).append(lk0.a(0)).append(programTitle).toString();
            long start = archive.info.startTime;
            long end = archive.info.endTime;
            String rawTitle = archive.info.prefix;
            // The source title falls back to m81.a(0) when the programme has no prefix.
            String sourceTitle = rawTitle == null ? m81.a(0) : rawTitle;
            ArchiveCastSource source = new ArchiveCastSource(channel, sourceTitle, start, end);
            String id = channel.id;
            long programStart = archive.info.startTime;
            // The content id joins the channel id and the programme's start time, so different
            // programmes of one channel get different ids.
            String contentId = ij0.a(1) + id + dw0.a(2) + programStart;
            int number = channel.number;
            Integer preferred = TrackUtils.parseTrackIndex(CastSettings.audioTrack.get());
            int track;
            if (preferred == null) {
                if ((int) Prefs.castQuality.asLong(true) == -1) {
                    track = -1;
                } else {
                    track = 0;
                }
            } else if (preferred.intValue() != Integer.MAX_VALUE) {
                track = preferred;
            } else {
                track = 0;
            }
            return new ChannelRecord(title, false, source, logo, audioOnly, contentId, number, 0L, headers, track, 128);
        }

        @Override
        public final void restartPlayback(long position, boolean connected, boolean playing) {
            // A restart is honoured only while a device is connected and the activity is resumed
            // and not finishing. The player is taken out of the background once per foreground
            // period, guarded by resumeHandled, and then the playback controller is started again.
            if (connected && !PlayerActivity.this.isFinishing() && !PlayerActivity.this.isDestroyed()
                    && PlayerActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (!resumeHandled) {
                    player.setInBackground(false);
                    resumeHandled = true;
                }
                PlaybackController.start(PlayerActivity.this, pipCallbacks);
            }
        }

        @Override
        public final void onCastStarted() {
            // Cleared so that the next restartPlayback brings the local player back. The local
            // player is released and the video covered by the black view while the cast device
            // plays.
            resumeHandled = false;
            PlaybackController.stop(pipCallbacks);
            player.release();
            View view = effectBlackView;
            if (view != null) {
                view.setVisibility(0);
            }
            hud.refreshControls();
        }
    };

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Called by startStream before the session is prepared for the new stream, so everything here
     * still sees the outgoing session. It shows stream info when the preference is on, saves the
     * old session's watch position, cancels a pending quick switch, clears the seek state and
     * writes one log line.
     */
    public static final void logStreamInfo(PlayerActivity activity, int mode, Channel2 channel, MediaTrack2 stream) {
        activity.overlayView.show(null);
        if (Prefs.showStreamInfo.isOn(true)) {
            // delay is -1, so off the main thread the task is posted at once; on the main thread
            // it runs inline.
            long delay = Integer.valueOf(-1).longValue();
            // The HUD with the stream's channel and programme.
            Runnable task = () -> new PlayerController2(activity.playerState).showInfo();
            if (Equality.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                task.run();
            } else if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(task);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            }
        }
        PlayerState playerState = activity.playerState;
        // Progress is saved only for a session that actually started (startedAt not 0) and has run
        // longer than TimeMath.of(1, 1000.0). Archive positions add the session offset to the
        // player position.
        if (playerState.startedAt != 0L) {
            if (playerState.startedAt + (long) TimeMath.of(1, 1000.0) < System.currentTimeMillis() + Clock.offset) {
                if (activity.playerState.isArchive()) {
                    PlayerState current = activity.playerState;
                    WatchHistory.saveArchivePosition(current.channel, current.archive,
                            activity.player.getPosition() + current.offset);
                } else {
                    WatchHistory.saveLive(activity.playerState.channel);
                }
            }
        }
        // The hidden strip loses its selection, and the posted PendingSwitch is marked inactive.
        if (activity.quickSwitchView.isPending()) {
            hideQuickSwitch(activity);
            ChannelInfoQuickSwitchView switchView = activity.quickSwitchView;
            switchView.selected = null;
            PendingSwitch pending = switchView.pendingSwitch;
            if (pending != null) {
                pending.active = false;
            }
        }
        activity.setSeekState(null);
        String id = channel.id;
        // The stream part of the log line is the programme's start time, or an empty string for
        // live.
        Object streamId = stream != null ? Long.valueOf(stream.info.startTime) : "";
        StreamProvider provider = AccountManager.providerOf(channel);
        // "?" stands in when the provider, its account or the account's name is missing.
        String providerName;
        if (provider != null) {
            Account2 account = provider.account;
            if (account != null) {
                providerName = account.name;
                if (providerName == null) {
                    providerName = "?";
                }
            } else {
                providerName = "?";
            }
        } else {
            providerName = "?";
        }
        // Example: mode 1, channel id "abc", programme start 1000 and account name "P" give "1:
        // abc/1000/P"; with no stream and no provider the line is "0: abc//?".
        EventLog.log("stream", mode + ": " + id + "/" + streamId + "/" + providerName);
    }

    /**
     * Syncs the auto-hide timer, hides the HUD at once and shows an interstitial when one is
     * ready. When scheduleRefresh is set and refreshing is enabled, it also marks the session
     * REFRESHING and schedules the check below, but only if a current programme exists.
     */
    public static final void resetOverlayState(PlayerActivity activity, boolean scheduleRefresh) {
        activity.autoHideTimer.syncState(false);
        activity.hud.hideNow();
        PlayerLayerOverlayView view = activity.overlayView;
        PlayerState viewSession = view.session;
        PlayerActivity owner = viewSession.activity;
        if (InterstitialGate.isInterstitialReady()) {
            Ads.show(AdType.Interstitial, owner);
        }
        if (scheduleRefresh) {
            PlayerState current = activity.playerState;
            if (Settings2.refreshEnabled.get(true)) {
                current.state = PlayerState.REFRESHING;
                EpgProgram program = current.currentProgram(false);
                if (program != null) {
                    // After the delay the programme line is taken again, unless another stream started meanwhile.
                    Clock.postDelayed((long) TimeMath.of(20, 1000.0), () -> {
                        if (current.state == PlayerState.REFRESHING && Equality.areEqual(current.currentProgram(false), program)) {
                            current.state = 0;
                            current.activity.hud.update();
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    public static void hideQuickSwitch(PlayerActivity activity) {
        activity.quickSwitchView.hide(true);
    }

    // Maps a position code ("t", "bl", "tr", ...) to Gravity flags; anything else is centered.
    @SuppressLint("RtlHardcoded")
    /**
     * The argument a named key passes to the key handler (the overlay's key buttons). How a name
     * carried one is lost in this copy, so none is passed; NUMBER_INPUT then uses its default.
     */
    public static Integer keyExtra(String keyName) {
        return null;
    }

    /**
     * Example: "bl" gives 83, which is Gravity.BOTTOM (80) | Gravity.LEFT (3); "t" gives 49, TOP
     * (48) | CENTER_HORIZONTAL (1); any other code gives 17, CENTER.
     */
    public static int parseGravity(String position) {
        switch (position) {
            case "tr":
                return 53;
            case "tl":
                return 51;
            case "br":
                return 85;
            case "bl":
                return 83;
            case "t":
                return 49;
            case "r":
                return 21;
            case "l":
                return 19;
            case "b":
                return 81;
            default:
                return 17;
        }
    }

    /**
     * Bits in defaults replace arguments: 0x10 zeroes flags, 0x20 zeroes seekPosition and 0x40
     * turns reusePlayer off. Example: 96 (0x20 | 0x40) starts from position 0 with a new player,
     * while 64 only turns reuse off.
     */
    public static void startStreamWithDefaults(PlayerActivity activity, int mode, MediaTrack2 stream, Channel2 channel,
            Bread bread, int flags, long seekPosition, boolean reusePlayer, int defaults) {
        activity.startStream(mode, stream, channel, bread, (defaults & 0x10) != 0 ? 0 : flags,
                (defaults & 0x20) != 0 ? 0L : seekPosition, (defaults & 0x40) != 0 ? false : reusePlayer);
    }

    /**
     * Bits in defaults: 4 drops the breadcrumb, 8 zeroes seekPosition, and 0x10 set makes the
     * start not user-initiated. freshPlayer is always passed as false.
     */
    public static void startChannelWithDefaults(PlayerActivity activity, Channel2 channel, MediaTrack2 stream,
            Bread bread, long seekPosition, int defaults) {
        activity.startChannel(channel, stream, (defaults & 4) != 0 ? null : bread, (defaults & 8) != 0 ? 0L : seekPosition,
                (defaults & 0x10) == 0, false);
    }

    @Override
    public final String getScreenName() {
        return (String) AssetLinks.playerScreenName.getValue();
    }

    @Override
    public final boolean isPlayerActivity() {
        return true;
    }

    @Override
    public final void refreshLayout() {
        applyVideoLayout();
    }

    @Override
    public final void applyHudInsets() {
        PlayerHud playerHud = hud;
        if (playerHud != null) {
            playerHud.applyInsets(insets);
        }
    }

    /**
     * The two PendingIntents use different request codes, 1001 and 1002, so the system keeps them
     * as separate intents. Their actions are the ones pipActionReceiver listens for. The list
     * holds previous first, then next.
     */
    public final List<RemoteAction> buildPipActions() {
        PendingIntent previous = PendingIntent.getBroadcast(this, 1001, new Intent("ottnav.PIP_PREV_CHANNEL"),
                67108864);
        PendingIntent next = PendingIntent.getBroadcast(this, 1002, new Intent("ottnav.PIP_NEXT_CHANNEL"),
                67108864);
        RemoteAction previousAction = new RemoteAction(Icon.createWithResource(this, android.R.drawable.ic_media_previous),
                getString(R.string.cfg_play_action_prev), getString(R.string.cfg_play_action_prev), previous);
        return Arrays.asList(new RemoteAction[]{previousAction,
                new RemoteAction(Icon.createWithResource(this, android.R.drawable.ic_media_next),
                getString(R.string.cfg_play_action_next), getString(R.string.cfg_play_action_next), next)});
    }

    /**
     * Only "snow", "grain" and "scratch" are accepted. Any of them loads its asset into the
     * full-screen image view with a crossfade and shows the view; any other value, null included,
     * hides the view and creates it if needed.
     */
    public final void setEffectOverlay(String effect) {
        String effectName = null;
        if (effect != null) {
            int hashCode = effect.hashCode();
            if (hashCode != 3535235) {
                if (hashCode != 98615419) {
                    if (hashCode == 1926279930 && effect.equals("scratch")) {
                        effectName = "scratch";
                    }
                } else if (effect.equals("grain")) {
                    effectName = "grain";
                }
            } else if (effect.equals("snow")) {
                effectName = "snow";
            }
        }
        if (effectName != null) {
            ImageView imageView = (ImageView) effectImageView.getValue();
            Uri uri = AssetLinks.asset(effectName);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
            request.data(uri);
            request.target(imageView);
            request.crossfade(true);
            imageLoader.enqueue(request.build());
            imageView.setVisibility(0);
            return;
        }
        ((ImageView) effectImageView.getValue()).setVisibility(8);
    }

    public final AbstractPlayer getPlayer() {
        AbstractPlayer current = player;
        if (current != null) {
            return current;
        }
        return null;
    }

    public final PlayerLayerOverlayView getOverlay() {
        PlayerLayerOverlayView view = overlayView;
        if (view != null) {
            return view;
        }
        return null;
    }

    /**
     * The interaction time and, when resetHud is set, the HUD deadline get the same app-clock
     * value. The three gates are cleared either way.
     */
    public final void markUserActivity(boolean resetHud) {
        long now = lastInteractionTime = System.currentTimeMillis() + Clock.offset;
        if (resetHud) {
            hudHideDeadline = now;
        }
        infoShownGate = false;
        seekGate = false;
        switchGate = false;
    }

    /**
     * activeOverlays comes from the base activity. The key handlers act only while it is empty.
     */
    public final boolean hasNoActiveOverlays() {
        return activeOverlays.isEmpty();
    }

    /**
     * Runs only after the session exists, on devices with a portrait mode, and while a player
     * exists. The controller recomputes the layout, and the player receives the new surface size
     * before laying out again.
     */
    public final void applyVideoLayout() {
        if (!notReady) {
            if (OrientationController.Device.hasPortraitMode() && player != null) {
                playerController.onConfiguration(null);
                Pair3 size = playerController.surfaceSize(null);
                int width = ((Number) size.first).intValue();
                int height = ((Number) size.second).intValue();
                player.setSurfaceSize(width, height);
                player.applyLayout();
            }
        }
    }

    /**
     * The ended flag separates a stream that ran to its end from a failure. A finished stream
     * either reloads or moves to the next programme. A failure counts toward per-channel
     * statistics and then either retries after a random delay or follows the recovery policy in
     * recovery.retryDelay: error panel, channel switch, quick switch or finish.
     */
    public final void onPlaybackFinished(String message, boolean ended) {
        String text = message;
        Object fallback = null;
        PlayerState current = playerState;
        PlaybackErrorHandler recovery = new PlaybackErrorHandler(current);
        HudMode errorPanel = HudMode.Error;
        Integer resetState = 0;
        if (ended) {
            MediaTrack2 archive = current.archive;
            int mode = current.mode;
            // A finished live stream (mode 0) is reloaded with kind 3. Archive mode 1 has three
            // cases. If the programme has not ended yet and playback is more than 30 s behind the
            // clock, kind 12 keeps going from the position. If it has not ended but playback is
            // near the clock, the channel reloads live (kind 2). If it has already ended, the
            // following programme starts.
            if (mode != 0) {
                if (mode == 1 && archive != null) {
                    long offset = current.offset;
                    AbstractPlayer currentPlayer = current.activity.player;
                    long position = currentPlayer.getPosition() + offset;
                    // Example: a programme from 20:00 to 21:00, now 20:40. A position of 25
                    // minutes (20:25 is before 20:39:30) posts action 12, while 39 min 45 s falls
                    // within 30 s of now and reloads live.
                    if (archive.info.endTime >= System.currentTimeMillis() + Clock.offset
                            && archive.info.startTime + position < System.currentTimeMillis() + Clock.offset - 30000L) {
                        PlaybackErrorHandler.postAction(recovery, archive, position, 12);
                        return;
                    }
                    if (archive.info.endTime >= System.currentTimeMillis() + Clock.offset) {
                        PlaybackErrorHandler.postReload(recovery, current.channel, null, 2);
                        return;
                    }
                    PlayerActivity owner = current.activity;
                    if (current.isArchive()) {
                        // The programme that followed the finished one plays from its start.
                        AppState2.execute(AppState2.instance, () -> {
                            // The last argument pair asks for the programme by how long ago its
                            // moment was, here the end of the finished programme. Defaults 96
                            // start it from 0 with a new player.
                            MediaTrack2 following = ChannelRepository.getCurrentProgram(AppState2.repository, current.channel, false,
                                    System.currentTimeMillis() + Clock.offset - archive.info.endTime, 0);
                            startStreamWithDefaults(owner, 1, following, current.channel, current.bread, 1, 0L, false, 96);
                            return Unit.INSTANCE;
                        });
                    }
                }
                return;
            }
            PlaybackErrorHandler.postReload(recovery, null, null, 3);
            return;
        }
        if (message == null) {
            text = null;
        } else if ((DebugInfo.attached != null || AppFlags.verboseErrors)
                && StringsKt.contains(message, "Unable to resolve host", false)) {
            text = Keys.concat(StringsKt.trim((CharSequence) StringsKt.substringBefore(message, '"', message)).toString(), StringsKt.substringAfterLast(message, '"', message));
        }
        if (text != null) {
            UiHelper.showMessageNoDuration(UiHelper.instance, current.activity, text);
        }
        // A retryDelay of -1 means no recovery: the error panel and message are shown, and the
        // failure is not counted.
        if (recovery.retryDelay == -1) {
            current.activity.overlayView.show(errorPanel);
            recovery.showError(text);
            return;
        }
        // The switch count starts again when more than 60000 ms have passed since the last
        // failure. lastChannelSwitchTime is then stamped with the current failure.
        if (current.activity.lastChannelSwitchTime + 60000L < System.currentTimeMillis() + Clock.offset) {
            current.activity.channelSwitchCount = 0;
        }
        current.activity.lastChannelSwitchTime = System.currentTimeMillis() + Clock.offset;
        ChannelRepository store = AppState2.repository;
        FailureStats stats = store.failures;
        Channel2 channel = current.channel;
        // Per-channel failure entries are keyed by channel id and created on the first failure.
        // The total goes up on every failure.
        FailureStats.Entry entry = stats.byChannel.computeIfAbsent(channel.id, id -> new FailureStats.Entry());
        // Failures older than an hour start a new count.
        if (entry.lastAt + 3600000L < System.currentTimeMillis() + Clock.offset) {
            entry.count = 1;
        } else {
            entry.count++;
        }
        entry.lastAt = System.currentTimeMillis() + Clock.offset;
        stats.total++;
        // Once the count reaches the policy value, an archive session reloads with kind 7. Policy
        // 0 switches to the previous channel when it differs from the current one, else to the
        // first other channel in the group, and finishes when neither exists. Policy -2 schedules
        // a quick switch forward. Any other value shows the error panel.
        if (current.activity.channelSwitchCount >= recovery.retryDelay) {
            if (current.isArchive()) {
                PlaybackErrorHandler.postReload(recovery, null, null, 7);
                return;
            }
            int policy = recovery.retryDelay;
            if (policy == 0) {
                Pair3 previous = current.lastChannel;
                Channel2 next;
                found: {
                    if (previous != null) {
                        if (Equality.areEqual(previous.first, current.channel)) {
                            previous = null;
                        }
                        if (previous != null) {
                            next = (Channel2) previous.first;
                            if (next != null) {
                                break found;
                            }
                        }
                    }
                    for (Object candidate : ChannelRepository.collectChannels(store, current.channel.group, false, false, false, false, 62)) {
                        if (!Equality.areEqual((Channel2) candidate, recovery.session.channel)) {
                            fallback = candidate;
                            break;
                        }
                    }
                    next = (Channel2) fallback;
                }
                if (next != null) {
                    recovery.updateCounter(resetState);
                    // The new breadcrumb keeps the first element of the old one, or null, together
                    // with the new channel's id.
                    PlaybackErrorHandler.postReload(recovery, next, new Bread(recovery.session.bread != null ? recovery.session.bread.first : null, next.id), 4);
                    return;
                }
                recovery.session.activity.finish();
                return;
            }
            if (policy == -2) {
                current.activity.quickSwitchView.scheduleUpdate(true);
                return;
            }
            recovery.updateCounter(resetState);
            current.activity.overlayView.show(errorPanel);
            recovery.showError(text);
            return;
        }
        // Below the threshold the same channel is retried after 1, 2 or 3 times the retryDelay
        // preference, picked at random with both bounds included. Example: a preference of 2000
        // gives 2000, 4000 or 6000 ms.
        recovery.updateCounter(null);
        // The channel is captured now, so the retry refers to the channel that failed even if the
        // session changes during the delay.
        Channel2 failedChannel = current.channel;
        int retryDelay = (int) Prefs.retryDelay.asLong(true);
        Clock.postDelayed(Integer.valueOf(RangesKt.random(new kotlin.ranges.IntRange(1, 3), Random.Default) * retryDelay).longValue(),
                () -> {
                    new CallbackTask2(failedChannel, recovery).run();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Called when the player has output. ExoPlayerView keeps its own rate; other players run
     * archives at session.speed and live at 1.0.
     */
    public final void onPlaybackReady() {
        player.setReady(true);
        AbstractPlayer current = player;
        if (!(current instanceof ExoPlayerView)) {
            AbstractPlayer target = player;
            double speed;
            if (playerState.isArchive()) {
                speed = playerState.speed;
            } else {
                speed = 1.0;
            }
            target.setSpeed(speed);
        }
        // Unless the HUD is kept hidden, its deadline moves to now. The exception is a seek within
        // TimeMath.of(3, 1000.0) that is still in progress: then only lastSeekTime is cleared, so
        // the next ready event resets the deadline.
        if (!Prefs.keepHudHidden.isOn(true)) {
            if (lastSeekTime + (long) TimeMath.of(3, 1000.0) >= System.currentTimeMillis() + Clock.offset) {
                if (overlayView.getHudInfo().getSeekingCurrently()) {
                    lastSeekTime = 0L;
                } else {
                    hudHideDeadline = System.currentTimeMillis() + Clock.offset;
                }
            } else {
                hudHideDeadline = System.currentTimeMillis() + Clock.offset;
            }
        }
        View view = effectBlackView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    public final AbstractPlayer getPlayerSafe() {
        if (player != null) {
            AbstractPlayer current = player;
            if (current != null) {
                return current;
            }
        }
        return null;
    }

    /**
     * Every path to a new stream ends here. A call off the main thread is posted to the main
     * handler, and all the work runs in the task. Any exception inside the task is logged and the
     * start is abandoned.
     */
    public final void startStream(int mode, MediaTrack2 stream, Channel2 channel, Bread bread, int flags, long seekPosition,
            boolean reusePlayer) {
        // delay is -1, so a call off the main thread is posted with no delay.
        long delay = Integer.valueOf(-1).longValue();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                try {
                    // A start that arrives after the screen began finishing is dropped.
                    if (!PlayerActivity.this.isFinishing() && !PlayerActivity.this.isDestroyed()) {
                        Channel2 resolved = ChannelAliases.resolve(channel);
                        // When an external player takes the stream, nothing more happens here.
                        if (!ExternalPlayers.tryOpen(PlayerActivity.this, mode, stream, resolved, bread, flags, reusePlayer)) {
                            PlayerActivity.logStreamInfo(PlayerActivity.this, mode, resolved, stream);
                            // Only one of prepare and PlaybackStart applies the seek. Example:
                            // seekPosition 60000 with no pending seek on the player gives
                            // pendingSeek 60000 and 0 for prepare, so PlaybackStart seeks after
                            // the load; if the player already has a pending seek, prepare receives
                            // 60000.
                            long pendingSeek;
                            if (seekPosition != 0L) {
                                if (!PlayerActivity.this.player.hasPendingSeek()) {
                                    pendingSeek = seekPosition;
                                } else {
                                    pendingSeek = 0L;
                                }
                            } else {
                                pendingSeek = 0L;
                            }
                            boolean prepared = PlayerActivity.this.playerState.prepare(mode, resolved, stream, bread, flags,
                                    pendingSeek <= 0L ? seekPosition : 0L);
                            PlayerActivity.this.hud.update();
                            // A newly prepared session connects a pending cast device, starts the
                            // 10 s recent-channel debounce and refreshes the side channel panel
                            // with every binding rebound.
                            if (prepared) {
                                CastManager.connectPendingDevice(PlayerActivity.this.castCallback);
                                PlayerActivity.this.channelDebouncer.submit(resolved);
                                ChannelPanel panel = PlayerActivity.this.playerController.channelPanel;
                                if (panel != null) {
                                    panel.refresh();
                                    for (MenuBinding<Object> binding : panel.list.adapter.bindings.values()) {
                                        binding.rebind();
                                    }
                                }
                            }
                            // While casting, no local player is loaded; the black view covers the
                            // screen.
                            if (CastManager.isCasting(PlayerActivity.this.castCallback)) {
                                View view = PlayerActivity.this.effectBlackView;
                                if (view != null) {
                                    view.setVisibility(0);
                                    return;
                                }
                            } else {
                                CastManager.stoppedDeviceName = null;
                                if (CastManager.selectedDevice != null) {
                                    CastManager.selectedDevice = null;
                                    CastManager.updatePlacard();
                                }
                                // Flag bit 8 asks for a fresh player, and startChannel sets it for
                                // freshPlayer. A player is reused only when reuse was requested,
                                // no fresh one was asked for, and the current player accepts the
                                // new session through reuseFor.
                                boolean freshPlayer = (flags & 8) != 0;
                                AbstractPlayer target;
                                if (reusePlayer && !freshPlayer) {
                                    target = PlayerActivity.this.player;
                                    PlayerState currentSession = PlayerActivity.this.playerState;
                                    PlaybackCache.cached = null;
                                    if (target == null || !target.reuseFor(currentSession)) {
                                        target = null;
                                    }
                                } else {
                                    target = null;
                                }
                                if (target == null) {
                                    PlayerActivity activity = PlayerActivity.this;
                                    // The factory also receives the current player and the fresh
                                    // flag whenever a new one is needed.
                                    target = AbstractPlayer.Factory.create(activity.playerState, activity.player, freshPlayer);
                                }
                                PlayerActivity.this.player = target;
                                PlaybackStart onLoaded = new PlaybackStart(target, PlayerActivity.this, mode, prepared,
                                        resolved, stream, seekPosition, pendingSeek);
                                target.aborted = false;
                                // Each load bumps the player's loadId. A URL built on the backend
                                // thread is opened only if no newer load has started and the
                                // player was not aborted meanwhile.
                                int loadId = ++target.loadId;
                                AbstractPlayer loader = target;
                                AppState2.execute(AppState2.instance, () -> {
                                    // The URL is made off the main thread; a newer load or an abort drops this one.
                                    PlayerState session = loader.playerState;
                                    MediaTrack2 archive = session.archive;
                                    // Archive URLs are built from the programme and positioned at
                                    // the session offset; live URLs start at 0.
                                    String url = archive != null
                                            ? new ArchiveCastSource(resolved, archive.info.prefix, archive.info.startTime,
                                                    archive.info.endTime).seek(session.offset).url
                                            : new LiveSource(resolved).seek(0L).url;
                                    Clock.post(() -> {
                                        if (loader.loadId == loadId && !loader.aborted) {
                                            try {
                                                loader.openUrl(url);
                                                onLoaded.invoke();
                                            } catch (Exception error) {
                                                Clock.logError(error, null);
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    });
                                    return Unit.INSTANCE;
                                });
                            }
                        }
                    }
                    return;
                } catch (Exception error) {
                    Clock.logError(error, null);
                    return;
                }
            }
        };
        // On the main thread the task runs inline, so the start has already happened when this
        // call returns.
        if (Equality.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            task.run();
            return;
        }
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
    }

    /**
     * A null stream is ignored. A user start sets flag bits 1 and 2 (3), and freshPlayer adds 8.
     * Without a breadcrumb, one is built from the channel's group id, or null, and the channel id.
     * The stream always starts in mode 1 with defaults 64, which forbids player reuse.
     */
    public final void startChannel(Channel2 channel, MediaTrack2 stream, Bread bread, long seekPosition,
            boolean userInitiated, boolean freshPlayer) {
        if (stream == null) {
            return;
        }
        int flags = (userInitiated ? 3 : 0) | (freshPlayer ? 8 : 0);
        Bread target;
        if (bread == null) {
            ChannelGroup group = channel.group;
            target = new Bread(group != null ? group.id : null, channel.id);
        } else {
            target = bread;
        }
        startStreamWithDefaults(this, 1, stream, channel, target, flags, seekPosition, false, 64);
    }

    /**
     * Fills the quick-switch strip around the neighbour chosen by findNeighbor, then posts a
     * PendingSwitch that fires after the quickSwitchTimeout preference. Nothing happens when there
     * is no neighbour.
     */
    public final void switchChannel(boolean next) {
        quickSwitchView.hide(false);
        ChannelInfoQuickSwitchView switchView = quickSwitchView;
        Logger5 views = switchView.views;
        switchView.shownAt = System.currentTimeMillis() + Clock.offset;
        MenuEntry<Channel2, Integer, List<Channel2>> neighbours = switchView.findNeighbor(next);
        if (neighbours == null) {
            return;
        }
        Channel2 target = neighbours.first;
        int index = neighbours.second;
        List channels = neighbours.third;
        switchView.selected = target;
        Channel2 secondPrevious;
        // The outer slots exist only for lists longer than 3, and every slot wraps around the
        // ends. Example: in a list of 5 with index 0, the slots are 3, 4, 0, 1, 2; with index 4
        // they are 2, 3, 4, 0, 1.
        if (channels.size() <= 3) {
            secondPrevious = null;
        } else if (index > 1) {
            secondPrevious = (Channel2) channels.get(index - 2);
        } else if (index == 1) {
            secondPrevious = (Channel2) channels.get(channels.size() - 1);
        } else {
            secondPrevious = (Channel2) channels.get(channels.size() - 2);
        }
        Channel2 previous = (Channel2) channels.get(index > 0 ? index - 1 : channels.size() - 1);
        Channel2 following = (Channel2) channels.get(index >= channels.size() - 1 ? 0 : index + 1);
        Channel2 secondNext;
        if (channels.size() <= 3) {
            secondNext = null;
        } else {
            int size = ((Collection) channels).size();
            int afterNext = index + 2;
            if (afterNext >= 0 && afterNext < size) {
                secondNext = (Channel2) channels.get(afterNext);
            } else if (index + 1 == channels.size()) {
                secondNext = (Channel2) channels.get(1);
            } else {
                secondNext = (Channel2) channels.get(0);
            }
        }
        if (secondPrevious == null) {
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondPrevious.root.setVisibility(8);
        } else {
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondPrevious.root.setVisibility(0);
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondPrevious.logo.loadChannelPicture(secondPrevious);
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondPrevious.name.setText(secondPrevious.displayName());
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondPrevious.program.setText("");
        }
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).previous.root.setVisibility(0);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).previous.logo.loadChannelPicture(previous);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).previous.name.setText(previous.displayName());
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).previous.program.setText("");
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).panel.setVisibility(0);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).logo.loadChannelPicture(target);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).name.setText(target.displayName());
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).program.setText("");
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).next.root.setVisibility(0);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).next.logo.loadChannelPicture(following);
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).next.name.setText(following.displayName());
        ((ChannelInfoQuickSwitchView.Views) views.getValue()).next.program.setText("");
        if (secondNext == null) {
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondNext.root.setVisibility(8);
        } else {
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondNext.root.setVisibility(0);
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondNext.logo.loadChannelPicture(secondNext);
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondNext.name.setText(secondNext.displayName());
            ((ChannelInfoQuickSwitchView.Views) views.getValue()).secondNext.program.setText("");
        }
        // The strip's generation goes up on every switch and is passed to yy together with the
        // five channels.
        int generation = ++switchView.generation;
        Clock.runOnMain(new yy(secondPrevious, previous, target, following, secondNext, switchView, generation));
        PendingSwitch hideTask = new PendingSwitch(switchView, target);
        PlayerState viewSession = switchView.playerState;
        ((UiHandler) viewSession.activity.uiHandler.getValue()).postDelayed(hideTask,
                Prefs.quickSwitchTimeout.asLong(true));
        // The task is kept on the view so that logStreamInfo can mark it inactive when another
        // stream starts first.
        switchView.pendingSwitch = hideTask;
        switchView.setVisibility(0);
    }

    /**
     * Works only when the session knows its live window; the position is clamped into
     * 0..durationMs. Example: a window of 3600000 with -5000 seeks to 0.
     */
    public final void seekTo(long position) {
        LiveWindow range = playerState.liveWindow;
        if (range != null) {
            lastSeekTime = System.currentTimeMillis() + Clock.offset;
            long clamped = kotlin.ranges.RangesKt.coerceIn(position, 0L, range.durationMs);
            player.seekTo(clamped);
            if (!overlayView.getHudInfo().getSeekingCurrently()) {
                markUserActivity(true);
            }
        }
    }

    /**
     * position is relative to the archive programme's start. Negative values go to seekAcross on
     * the backend. For an archive, a moment past the clock restarts the channel live in mode 0.
     * Values past the programme's duration go to seekAcross as well. Anything else seeks the
     * player to position minus the session offset.
     */
    public final void seekBy(long position) {
        lastSeekTime = System.currentTimeMillis() + Clock.offset;
        PlayerState current = playerState;
        MediaTrack2 stream = current.archive;
        if (stream != null && position < 0L) {
            AppState2.execute(AppState2.instance, () -> {
                seekAcross(stream, position);
                return Unit.INSTANCE;
            });
        } else if (stream != null && current.isArchive()
                && stream.info.startTime + position > System.currentTimeMillis() + Clock.offset) {
            PlayerState latest = playerState;
            startStreamWithDefaults(this, 0, stream, latest.channel, latest.bread, 1, 0L, false, 96);
        } else if (stream != null && position > stream.info.getDurationMillis()) {
            AppState2.execute(AppState2.instance, () -> {
                seekAcross(stream, position);
                return Unit.INSTANCE;
            });
        } else {
            player.seekTo(position - current.offset);
        }
        if (!overlayView.getHudInfo().getSeekingCurrently()) {
            markUserActivity(true);
        }
    }

    /**
     * A seek before the start or past the end of the archive programme: the programme on air at
     * that moment is looked up and played from the matching point.
     */
    public final void seekAcross(MediaTrack2 stream, long position) {
        PlayerState current = playerState;
        long target = stream.info.startTime + position;
        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, current.channel, false,
                System.currentTimeMillis() + Clock.offset - target, 0);
        startStreamWithDefaults(this, 1, program, current.channel, current.bread, 1, target - program.info.startTime, false, 64);
    }

    /**
     * Setting null tells the HUD that no seek is in progress.
     */
    public final void setSeekState(SeekSteps seekState) {
        this.seekState = seekState;
        overlayView.getHudInfo().setSeekingCurrently(seekState != null);
    }

    /**
     * Needs API 26 or later, must not already be in PiP, no active cast session, and the PiP
     * system feature. Any exception is logged and reported as false.
     */
    public final boolean enterPip() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && !isInPictureInPictureMode()) {
            if (!CastManager.isActiveSession()
                    && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                try {
                    int width = player.videoWidth;
                    int height = player.videoHeight;
                    PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                    Rational rational;
                    if (width > 0 && height > 0) {
                        // Keep the ratio within the limits the system accepts for PiP windows.
                        double ratio = (double) width / height;
                        // Example: 4000x1000 (ratio 4) is limited to 239/100 and 1000x4000 to
                        // 100/239; unknown sizes use 16/9.
                        rational = ratio > 2.39 ? new Rational(239, 100)
                                : ratio < 0.41841004184100417 ? new Rational(100, 239) : new Rational(width, height);
                    } else {
                        rational = new Rational(16, 9);
                    }
                    PictureInPictureParams.Builder configured = builder.setAspectRatio(rational);
                    // Channel2 buttons are offered only when the session can switch channels. The
                    // receiver for them is registered once.
                    if (playerState.canSwitchChannels()) {
                        List<RemoteAction> actions = buildPipActions();
                        if (!actions.isEmpty()) {
                            configured.setActions(actions);
                            if (!receiverRegistered) {
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("ottnav.PIP_PREV_CHANNEL");
                                filter.addAction("ottnav.PIP_NEXT_CHANNEL");
                                BroadcastReceiver receiver = this.pipActionReceiver;
                                if (sdk >= 33) {
                                    registerReceiver(receiver, filter, 4);
                                } else {
                                    registerReceiver(receiver, filter);
                                }
                                receiverRegistered = true;
                            }
                        }
                    }
                    PictureInPictureParams params = configured.build();
                    if (sdk >= 31) {
                        setPictureInPictureParams(params);
                    }
                    // The result tells whether the system accepted the PiP request; onBackPressed
                    // relies on it.
                    return enterPictureInPictureMode(params);
                } catch (Exception error) {
                    Clock.logError(error, null);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final OrientationController orientationController() {
        return playerController;
    }

    /**
     * The panel keys (PANEL, PANEL_ALTERNATE) open the player panel, or close it when it is open.
     * Both keys toggle the same panel; alternate tells which key asked.
     */
    public final void switchPanel(boolean alternate) {
        // A panel that was dismissed some other way fails the isShowing test, so the next call
        // builds and shows a fresh panel.
        PlayerPanelMenu open = panelMenu;
        if (open != null && open.dialog != null && open.dialog.isShowing()) {
            open.dismiss();
            panelMenu = null;
            return;
        }
        panelMenu = new PlayerPanelMenu(playerState);
        panelMenu.show(this);
    }

    /** The player panel opened over the side channel panel: the side panel is brought up to date again. */
    public final void reopenSidePanel(boolean refresh) {
        if (refresh && playerController.channelPanel != null) {
            playerController.channelPanel.refresh();
        }
    }

    /**
     * Flag 1 of flags keeps the HUD pinned (HudUpdater reads it). Hiding the HUD takes the pin away,
     * showing it puts the pin back.
     */
    public final void setHudHidden(boolean hidden) {
        if (hidden) {
            flags.remove(1);
            hud.hide();
        } else {
            flags.add(1);
            hud.show();
        }
    }

    /** A stream started from a picker counts as the player started for this foreground period. */
    public final void setPlaybackActive(boolean active) {
        resumeHandled = active;
    }

    /** After the first frame of a live stream, the player goes to the end of its seek range. */
    public final void seekToLiveEdge() {
        LiveWindow range = playerState.liveWindow;
        if (range != null && playerState.isLive()) {
            player.seekTo(range.durationMs);
        }
    }

    /**
     * Archive progress is saved as player position plus session offset; live sessions save only
     * the channel.
     */
    public final void saveWatchProgress() {
        if (playerState.isArchive()) {
            PlayerState current = playerState;
            WatchHistory.saveArchivePosition(current.channel, current.archive, player.getPosition() + current.offset);
            return;
        }
        WatchHistory.saveLive(playerState.channel);
    }

    /** Ends playback by closing the player screen (ObfuscatedTask kind 15, from the overlay). */
    public final void finishPlayback(boolean byUser) {
        finish();
    }

    @Override
    public final void finish() {
        // On touchscreen devices below API 34 the close animation is removed here. From 34 on,
        // onCreate sets an activity transition override instead.
        super.finish();
        if (OrientationController.Device.isTouchscreen() && Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onBackPressed() {
        if (playerState.locked) {
            UiHelper.showMessageNoDuration(UiHelper.instance, this, App.instance.getString(R.string.screen_is_locked));
            return;
        }
        OrientationController controller = this.playerController;
        if (!controller.onBack()) {
            boolean panelOpen = controller.isSidePanelOpen();
            boolean enteredPip = true;
            if (panelOpen) {
                ChannelPanel panel = controller.channelPanel;
                MenuView menu;
                boolean handled;
                if (panel != null && (menu = panel.list) != null && controller.isSidePanelOpen()
                        && menu.state.current != null) {
                    handled = MenuView.back(menu, true, 5);
                } else {
                    handled = false;
                }
                if (handled) {
                    return;
                }
            } else {
                if (hud.getShown()) {
                    if (!(hudHideDeadline + (long) TimeMath.of((int) Prefs.hudBackTimeout.asLong(true), 1000.0)
                            < System.currentTimeMillis() + Clock.offset)) {
                        hudHideDeadline = 0L;
                        return;
                    }
                }
            }
            if (!App.instance.isTvDevice() && Prefs.confirmExitArchive.isOn(true)) {
                // Example: the first press stamps the time and shows the hint; a second press
                // within 2000 ms passes this check.
                if (lastBackPressTime + 2000L < System.currentTimeMillis() + Clock.offset) {
                    if (playerState.isArchive()) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, this,
                                App.instance.getString(R.string.press_back_once_more_to_exit));
                        lastBackPressTime = System.currentTimeMillis() + Clock.offset;
                        return;
                    }
                }
            }
            if (Prefs.confirmExit.isOn(true)) {
                if (lastExitHintTime + 2000L < System.currentTimeMillis() + Clock.offset) {
                    UiHelper.showMessageNoDuration(UiHelper.instance, this,
                            App.instance.getString(R.string.press_back_once_more_to_exit));
                    lastExitHintTime = System.currentTimeMillis() + Clock.offset;
                    return;
                }
            }
            PlayerActivity activity = controller.activity;
            if (OrientationController.Device.isTouchscreen() && Equality.areEqual(Prefs.backButtonAction.asString(true), "pip")
                    && Build.VERSION.SDK_INT >= 26
                    && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                    && activity.enterPip()) {
                // onPictureInPictureModeChanged reads this flag and finishes the activity when PiP
                // closes while the activity is no longer started.
                controller.finishAfterPip = true;
            } else {
                enteredPip = false;
            }
            if (!enteredPip) {
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!notReady) {
            try {
                playerController.onConfiguration(configuration);
                Pair3 size = playerController.surfaceSize(configuration);
                int width = ((Number) size.first).intValue();
                int height = ((Number) size.second).intValue();
                player.setSurfaceSize(width, height);
                player.applyLayout();
                if (OrientationController.Device.hasPortraitMode() && secondaryPlayer.isInitialized()
                        && ((SecondaryPlayer) secondaryPlayer.getValue()).isActive()) {
                    ((SecondaryPlayer) secondaryPlayer.getValue()).relayout();
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenTracker.onPlayerOpened();
        // The screen's start time and ScreenTracker.openedAt get the same app-clock value; the
        // live auto-stop warnings count from it.
        ScreenTracker.openedAt = playbackStartTime = System.currentTimeMillis() + Clock.offset;
        AppState2 backend = AppState2.instance;
        ChannelRepository store = AppState2.repository;
        Channel2 channel = ChannelRepository.getChannel(store, getIntent().getStringExtra("channel"));
        if (channel == null) {
            finish();
            return;
        }
        int brightness = 0;
        notReady = false;
        (playerState = new PlayerState(channel, this)).load(getIntent(), channel);
        CastManager.register(this, castCallback);
        keyHandler = new PlayerKeyHandler(playerState, this);
        // Both deadlines start at the same moment, so the HUD begins its visibility window when
        // the screen opens.
        hudHideDeadline = lastInteractionTime = System.currentTimeMillis() + Clock.offset;
        setContentView(R.layout.player_screen);
        // Each time the window insets are applied they are stored and passed to the HUD, and the
        // listener still lets the view handle them.
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, windowInsets) -> {
            insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            applyHudInsets();
            return view.onApplyWindowInsets(windowInsets);
        });
        playerController.onConfiguration(null);
        if (OrientationController.Device.isTouchscreen() && Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(1, 0, 0);
        }
        // The first player is created with no previous player and without the fresh flag.
        player = AbstractPlayer.Factory.create(playerState, null, false);
        PlayerHud createdHud = hud = (PlayerHud) findViewById(R.id.video_player_hud);
        createdHud.bind(playerState, this);
        hud.applyInsets(insets);
        OrientationController controller = this.playerController;
        PlayerHud controllerHud = hud;
        // Only on portrait-capable devices does the controller get the HUD, the fullscreen button
        // and its initial layout.
        if (OrientationController.Device.hasPortraitMode()) {
            controller.hud = controllerHud;
            // The fullscreen button shows with the HUD.
            controllerHud.setOnShownChanged(shown -> {
                View button = controller.activity.findViewById(R.id.player_fullscreen);
                if (button != null) {
                    button.setVisibility(shown ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            });
            OrientationController.Layout layout = controller.layout;
            if (layout != null) {
                controllerHud.setPortrait(layout.isPortrait());
            }
            View fullscreenButton = controller.activity.findViewById(R.id.player_fullscreen);
            if (fullscreenButton != null) {
                fullscreenButton.setOnClickListener(view -> controller.toggleFullscreen());
            }
            OrientationController.Layout currentLayout = controller.layout;
            if (currentLayout != null) {
                controller.applyLayout(currentLayout, controller.layoutState);
            }
        }
        PlayerLayerOverlayView overlay = (PlayerLayerOverlayView) findViewById(R.id.video_overlay_layer);
        overlayView = overlay;
        PlayerState overlaySession = playerState;
        View touchLayer = overlay.touchLayer;
        VerticalSeekBar volumeBar = overlay.volumeBar;
        VerticalSeekBar brightnessBar = overlay.brightnessBar;
        overlay.session = overlaySession;
        overlay.audioManager = (AudioManager) overlaySession.activity.getSystemService("audio");
        // A failed read of the system brightness leaves the bar at 0.
        brightnessBar.setMax(255);
        ContentResolver contentResolver = App.instance.getContentResolver();
        try {
            brightness = Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception ignored) {}
        brightnessBar.setProgress(brightness);
        // The bar sets this window's brightness, 0..255 as the system setting.
        brightnessBar.setListener(value -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = value / 255.0F;
            getWindow().setAttributes(attributes);
            return Unit.INSTANCE;
        });
        int maxVolume;
        // With internal volume the bar runs 0..100 and starts from the stored value under "121",
        // with 100 as default. Otherwise it mirrors the system music stream: the volume is read on
        // the backend and posted back, and the maximum comes from the system.
        if (overlay.internalVolume) {
            volumeBar.setProgress(AppSettings.getIntPref("121", 100));
            maxVolume = 100;
        } else {
            AppState2.execute(backend, () -> {
                int volume = overlay.audioManager.getStreamVolume(3);
                Clock.post(() -> {
                    volumeBar.setProgress(volume);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            maxVolume = overlay.audioManager.getStreamMaxVolume(3);
        }
        volumeBar.setMax(maxVolume);
        volumeBar.setListener(value -> {
            // Internal volume is stored as a string and applied through player.resetVolume;
            // otherwise the system stream volume is set with no flags.
            if (overlay.internalVolume) {
                AppSettings.putString("121", String.valueOf(value));
                player.resetVolume();
            } else {
                overlay.audioManager.setStreamVolume(3, value, 0);
            }
            return Unit.INSTANCE;
        });
        // Taps, double taps and swipes on the video work as in the portrait layout; in portrait the
        // controller's own detector takes them.
        GestureDetector primaryGestures = new GestureDetector(this, new GestureListener(playerController));
        touchLayer.setOnTouchListener((view, event) -> {
            OrientationController.Layout layout = playerController.layout;
            GestureDetector gestures = layout != null && layout.isPortrait()
                    ? (GestureDetector) playerController.gestures.getValue() : primaryGestures;
            return gestures.onTouchEvent(event);
        });
        // A tap on the video restarts the HUD's visibility window.
        touchLayer.setOnClickListener(view -> markUserActivity(true));
        ChannelInfoQuickSwitchView switchView = (ChannelInfoQuickSwitchView) findViewById(R.id.quick_switch_channel);
        quickSwitchView = switchView;
        switchView.playerState = playerState;
        ((ChannelInfoQuickSwitchView.Views) switchView.views.getValue()).logo.setBackground(null);
        // A quick-switch timeout of 100 or less makes the strip fully transparent, though it still
        // switches.
        if ((int) Prefs.quickSwitchTimeout.asLong(true) <= 100) {
            switchView.setAlpha(0.0F);
        }
        // An optional "channel2" extra opens that channel in the secondary player; unknown ids are
        // ignored.
        String secondChannelId = getIntent().getStringExtra("channel2");
        if (secondChannelId != null) {
            Channel2 secondChannel = ChannelRepository.getChannel(store, secondChannelId);
            if (secondChannel != null) {
                ((SecondaryPlayer) secondaryPlayer.getValue()).open(secondChannel);
            }
        }
        topLayer = (FrameLayout) findViewById(R.id.screen_top_layer);
        setEffectOverlay(Prefs.screenEffect.asString(true));
        effectBlackView = findViewById(R.id.effect_black);
        this.autoHideTimer = new HudUpdater(playerState, this);
        Handler handler = (UiHandler) uiHandler.getValue();
        // The portrait panel is made before the auto-hide timer first runs (it reads the panel).
        handler.post(new TaskRunnable(playerController, topLayer, null, 0));
        // The HUD timer first runs after 333 ms and the playback timer after TimeMath.of(1,
        // 1000.0). Both are posted on the screen's own handler, which onPause and onStop pause.
        handler.postDelayed(autoHideTimer, 333L);
        ((UiHandler) uiHandler.getValue()).postDelayed(new PlaybackTimerTask(this), TimeMath.of(1, 1000.0));
        taskQueue = new DelayedTaskQueue(this);
    }

    @Override
    public final void onDestroy() {
        ActivityPlaybackHook background = this.pipController;
        boolean wasActive = background.backgroundEntered;
        background.backgroundEntered = false;
        if (wasActive) {
            BackgroundAudio.shared.stop();
        }
        PlayerControl callbacks = background.provider.invoke();
        if (callbacks != null) {
            PlaybackController.stop(callbacks);
        }
        if (wasActive) {
            ScreenTracker.closedAt = System.currentTimeMillis() + Clock.offset;
            saveWatchProgress();
            ((UiHandler) uiHandler.getValue()).setPaused(true);
            resumeHandled = false;
            player.release();
            ScreenWake.release(this);
            if (receiverRegistered) {
                try {
                    unregisterReceiver(pipActionReceiver);
                } catch (Exception ignored) {}
                receiverRegistered = false;
            }
        }
        CastManager.unregister(castCallback);
        super.onDestroy();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        PlayerKeyHandler keys = this.keyHandler;
        HudMode volumePanel = HudMode.Volume;
        boolean handled;
        // Mouse wheel or joystick scroll changes the volume.
        if ((event.getSource() & 0x2002) != 0 && event.getActionMasked() == 8) {
            float axisValue = event.getAxisValue(9);
            if (axisValue < 0.0F) {
                keys.activity.overlayView.show(volumePanel);
                handled = AppUtils.adjustVolume(-1, keys.state.activity.player);
            } else if (axisValue > 0.0F) {
                keys.activity.overlayView.show(volumePanel);
                handled = AppUtils.adjustVolume(1, keys.state.activity.player);
            } else {
                handled = true;
            }
        } else {
            handled = false;
        }
        return handled || super.onGenericMotionEvent(event);
    }

    /**
     * A key is tracked in pressedKeys only when the handler consumed it and the event carries
     * FLAG_START_TRACKING, which allows a later long press. Exceptions are logged, and the key
     * then goes to the base class.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (activeOverlays.isEmpty() && !playerController.handlesKey(keyCode)) {
                if (keyHandler.onKeyDown(keyCode, event)) {
                    if ((event.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0) {
                        pressedKeys.add(keyCode);
                    }
                    return true;
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        try {
            if (activeOverlays.isEmpty() && !playerController.handlesKey(keyCode)) {
                if (keyHandler.onKeyLongPress(keyCode)) {
                    return true;
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            // The key is released from pressedKeys first, even when an overlay takes the event, so
            // a key is never left marked as held.
            pressedKeys.remove(keyCode);
            if (activeOverlays.isEmpty() && !playerController.handlesKey(keyCode)) {
                if (keyHandler.onKeyUp(keyCode, event)) {
                    return true;
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!notReady) {
            if (playerState.load(intent, null)) {
                PlayerState current = playerState;
                startStreamWithDefaults(this, current.mode, current.archive, current.channel, current.bread,
                        current.flags, 0L, false, 96);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isFinishing()) {
            ScreenTracker.closedAt = System.currentTimeMillis() + Clock.offset;
        }
        OrientationController controller = this.playerController;
        if (controller.lockMode != null) {
            ((OrientationController.RotationListener) controller.rotationListener.getValue()).disable();
        }
        hideQuickSwitch(this);
        boolean multiWindow = AppUtils.isInMultiWindow(this);
        boolean inPip = Build.VERSION.SDK_INT >= 26 && isInPictureInPictureMode();
        if (!multiWindow && !inPip) {
            if (pipController.tryEnterBackground()) {
                SecondaryPlayer secondary = (SecondaryPlayer) secondaryPlayer.getValue();
                if (secondary.isActive()) {
                    MiniPlayback playback = secondary.playback;
                    if (playback != null) {
                        playback.pause();
                        return;
                    }
                }
            } else {
                saveWatchProgress();
                ((UiHandler) uiHandler.getValue()).setPaused(true);
                boolean finishing = isFinishing();
                AbstractPlayer current = player;
                if (finishing) {
                    current.release();
                } else {
                    current.setInBackground(true);
                }
                SecondaryPlayer secondary = (SecondaryPlayer) secondaryPlayer.getValue();
                if (secondary.isActive()) {
                    MiniPlayback playback = secondary.playback;
                    if (playback != null) {
                        playback.pause();
                    }
                }
                resumeHandled = false;
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPip, Configuration configuration) {
        super.onPictureInPictureModeChanged(inPip, configuration);
        this.playerController.onConfiguration(configuration);
        Pair3 size = this.playerController.surfaceSize(configuration);
        player.setSurfaceSize(((Number) size.first).intValue(), ((Number) size.second).intValue());
        if (!inPip && receiverRegistered) {
            try {
                unregisterReceiver(pipActionReceiver);
            } catch (Exception ignored) {}
            receiverRegistered = false;
        }
        player.applyLayout();
        if (!inPip) {
            OrientationController controller = this.playerController;
            PlayerActivity activity = controller.activity;
            if (controller.finishAfterPip) {
                controller.finishAfterPip = false;
                if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean multiWindow = AppUtils.isInMultiWindow(this);
        boolean inPip = Build.VERSION.SDK_INT >= 26 && isInPictureInPictureMode();
        if (CastManager.isCasting(castCallback)) {
            View view = effectBlackView;
            if (view != null) {
                view.setVisibility(0);
            }
        } else if (!CastManager.hasStoppedSession() && !inPip && (!multiWindow || !resumeHandled)) {
            player.setInBackground(false);
            SecondaryPlayer secondary = (SecondaryPlayer) secondaryPlayer.getValue();
            if (secondary.isActive()) {
                MiniPlayback playback = secondary.playback;
                if (playback != null) {
                    playback.resume();
                }
            }
            resumeHandled = true;
        }
        markUserActivity(true);
        OrientationController controller = this.playerController;
        if (controller.lockMode != null && controller.followsSensor()) {
            ((OrientationController.RotationListener) controller.rotationListener.getValue()).enable();
        }
        ((UiHandler) uiHandler.getValue()).setPaused(false);
        ActivityPlaybackHook background = this.pipController;
        background.pendingRefresh = false;
        PlayerControl callbacks = background.provider.invoke();
        if (callbacks == null) {
            return;
        }
        PlaybackController.start(background.activity, callbacks);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Asks the playback hook for a refresh; onResume clears pendingRefresh.
        pipController.requestRefresh();
    }

    @Override
    public final void onStop() {
        ActivityPlaybackHook background = this.pipController;
        if (background.backgroundEntered) {
            SecondaryPlayer secondary = (SecondaryPlayer) secondaryPlayer.getValue();
            if (secondary.isActive()) {
                MiniPlayback playback = secondary.playback;
                if (playback != null) {
                    playback.stop();
                }
            }
            super.onStop();
            return;
        }
        PlayerControl callbacks = background.provider.invoke();
        if (callbacks != null) {
            PlaybackController.stop(callbacks);
        }
        BackgroundAudio.shared.stop();
        ((UiHandler) uiHandler.getValue()).setPaused(true);
        resumeHandled = false;
        player.release();
        SecondaryPlayer secondary = (SecondaryPlayer) secondaryPlayer.getValue();
        if (secondary.isActive()) {
            MiniPlayback playback = secondary.playback;
            if (playback != null) {
                playback.stop();
            }
        }
        ScreenWake.release(this);
        Runnable task = pendingCallback;
        if (task != null) {
            ((UiHandler) uiHandler.getValue()).cancel(task);
            pendingCallback = null;
        }
        if (receiverRegistered) {
            try {
                unregisterReceiver(pipActionReceiver);
            } catch (Exception ignored) {}
            receiverRegistered = false;
        }
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        // From API 26, on devices that are not TVs and with PiP on home enabled, leaving the app
        // enters PiP, unless AppFlags.lastInternalLaunch is within TimeMath.of(1, 1000.0) of now.
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= 26) {
            if (!App.instance.isTvDevice() && Prefs.pipOnHome.isOn(true)) {
                if (AppFlags.lastInternalLaunch + (long) TimeMath.of(1, 1000.0)
                        < System.currentTimeMillis() + Clock.offset) {
                    enterPip();
                }
            }
        }
    }

    public final void setViewEffectBlack$tv(View view) {
        effectBlackView = view;
    }

    /** The track mode a picked option's text names (SwitchLambda 15); the table is lost in this copy. */
    public static int resolveMode(String value) {
        throw new IllegalStateException("PlayerActivity.resolveMode is lost in this copy");
    }
}
