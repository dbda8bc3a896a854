/*
 * Drives the video-on-demand player screen. It builds an ExoPlayer through TrackFactory on the
 * first startPlayback, feeds it a media source made from playData and the playing item's headers,
 * and reacts to the player's state changes, errors, video size and cues. Key presses and gestures
 * arrive as KeyCode actions in processAction, which handles playback, volume, aspect, lock and
 * menus. Watch progress goes through reportProgress to either the recording store or the watch
 * history. The stopped flag marks playback handed to a cast session: sourceProvider sets and
 * clears it, and the position, seek and play-state queries read the cast controller while it
 * holds. The constructor leaves views, playData, controller and wakeLock unset, so they must be
 * assigned before startPlayback or any action runs.
 */
package studio.daldefen.ottnavigator;

import kotlin.collections.EmptyList;

import unnamed.Clock;
import unnamed.MediaIndexCache;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

import coil.request.ImageRequest;
import coil.ImageLoader;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.KeyCode;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.integration.cast.PlaybackState;
import studio.daldefen.ottnavigator.integration.cast.Renderer;
import studio.daldefen.ottnavigator.integration.player.PlayerControl;
import studio.daldefen.ottnavigator.integration.player.TrackInfo;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

import unnamed.Analytics;
import unnamed.AppSettings;
import unnamed.ArrayUtils;
import unnamed.AutoPlayNextTask;
import unnamed.BrightnessListener;
import unnamed.ActionRunner;
import unnamed.ClickDispatcher2;
import unnamed.ChannelRecord;
import unnamed.CastSettings;
import unnamed.SeekTask;
import unnamed.SegmentSource;
import unnamed.ChapterNode;
import unnamed.Channel2;
import unnamed.CharUtils;
import unnamed.CollectionUtils;
import unnamed.CommonUtils;
import unnamed.CustomTrackSelector;
import unnamed.DelayedPlaybackAction;
import unnamed.DetailsOrigin;
import unnamed.DialogBuilder;
import unnamed.ConditionalTouchListener;
import unnamed.EpgProgram;
import unnamed.EpisodeListTask;
import unnamed.FileScanner;
import unnamed.ExoPlayerWrapper;
import unnamed.AppState2;
import unnamed.FinishCallback;
import unnamed.GestureTouchListener;
import unnamed.GestureUtils;
import unnamed.MediaSourceBuilder;
import unnamed.Helpers;
import unnamed.DispatchRunnable16;
import unnamed.ImageLoaderHolder;
import unnamed.IntProgression;
import unnamed.IntRange;
import unnamed.ItemDetailsDialog;
import unnamed.IterableUtils;
import unnamed.LanguagePrefs;
import unnamed.ListUtils;
import unnamed.LocaleHelper;
import unnamed.LongPressHandler;
import unnamed.MathUtils;
import unnamed.MapCache;
import unnamed.NextPromptAction;
import unnamed.NextSourceTask;
import unnamed.ObjectUtils;
import unnamed.ActivityOpener;
import unnamed.CallbackDispatcher4;
import unnamed.Pair3;
import unnamed.MenuEntry;
import unnamed.Pair3;
import unnamed.PlayNextAction;
import unnamed.PlayNextCallback;
import unnamed.PlayNowClickListener;
import unnamed.PlaybackListeners.PlaybackListener;
import unnamed.PlaybackListeners;
import unnamed.PlaybackStartedTask;
import unnamed.PlaybackTimer;
import unnamed.PlaybackTracker;
import com.google.android.exoplayer2.BasePlayer;
import unnamed.PlaylistSubtitle;
import unnamed.Settings2;
import unnamed.StringUtils2;
import unnamed.AppDefaults;
import unnamed.PreferencesHelper;
import unnamed.ArgTask;
import unnamed.PresenterCallback;
import unnamed.ActivityTask2;
import unnamed.Account2;
import unnamed.AccountManager;
import unnamed.RecordingProgress;
import unnamed.BackgroundTask2;
import unnamed.SavedPlayback;
import unnamed.BrightnessOverlay;
import unnamed.ScrollGestureHandler;
import unnamed.SearchDialog;
import unnamed.ActionTask2;
import unnamed.SeekSteps;
import unnamed.TimeoutUtils;
import unnamed.TimeJumpDialog;
import unnamed.SwitchAction2;
import unnamed.StreamProvider;
import unnamed.StreamSources;
import unnamed.EmptyLists;
import unnamed.StringBuilders;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.SubtitleItem;
import unnamed.SubtitleSource;
import unnamed.SubtitleStyler;
import unnamed.LanguageUtils2;
import unnamed.SwitchTask3;
import unnamed.TapHandler;
import unnamed.Texts;
import unnamed.TimeUtils;
import unnamed.TrackChoice;
import unnamed.PlayerEventListener;
import unnamed.TrackInfoItem;
import unnamed.TrackFactory;
import unnamed.PlayerComponents;
import unnamed.TrackUtils;
import unnamed.UiHelper;
import unnamed.UserAgents;
import unnamed.VideoResizeUtils;
import unnamed.DispatchTask;
import unnamed.VolumeSeekListener;
import unnamed.UiHandler;
import unnamed.TreeIndex;
import unnamed.DeferredAction3;

public final class VodPlayPresenter {
    /**
     * Set to null in onCues each time the player delivers cues, which then go straight to the
     * subtitle view.
     */
    public List<SubtitleItem> subtitleCues;
    /**
     * While true, processAction rejects every action except TOGGLE_LOCK with a toast; the lock
     * icon in PlayerViews is shown or hidden to match.
     */
    public boolean screenLocked;
    /**
     * True after the subtitle toggle action hid the subtitle view; loadExternalSubtitle sets it
     * back to false and shows the view again.
     */
    public boolean subtitlesHidden;
    /**
     * The item trySelectColdTrack last ran for, so its automatic subtitle choice happens at most
     * once per item however often it is called while that item is ready.
     */
    public ChapterNode lastTracksItem;
    /**
     * Set by loadMedia to the URL being loaded paired with a start position of 0.
     */
    public Pair3<String, Integer> resumeState;
    /**
     * Zeroed when loadMedia starts and again when the player first reaches the ready state.
     */
    public int retryCount;
    /**
     * True while playback belongs to a cast session: onCastStarted sets it and releases the local
     * player, and restartPlayback (when resuming locally) and startPlayback clear it.
     * getPlaybackPosition, seekTo, isPlaybackActive and loadMedia consult the cast side first
     * while it holds.
     */
    public boolean stopped;
    /**
     * Audio and text tracks to restore; the ready handler applies them on the first transition to
     * the ready state and then sets this to null, so they are applied once.
     */
    public PendingTracks pendingTracks;
    /**
     * The entry checked in the sleep timer menu: null matches the default entry, -1 the never
     * entry, any other value the entry with those minutes.
     */
    public Integer sleepTimerMinutes;
    public int pendingSeekTarget;
    public long pendingTimeMillis;
    /**
     * The screen's views; their constructor looks each one up in the activity, so it can only be
     * built once the layout is in place.
     */
    public PlayerViews views;
    /**
     * The URL, items, headers, sources and duration of what is playing; duration is filled in by
     * the ready handler.
     */
    public VodIntentState playData;
    /**
     * Serves both as the Handler for delayed UI tasks and as a paused flag. releasePlayer and
     * resetAndLoad report progress only while it is not paused, and releasePlayer leaves it
     * paused.
     */
    public UiHandler wakeLock;
    /**
     * The panel controller whose state (Hidden, Info, Panel, Next) decides whether prompts, toasts
     * and hide timers apply.
     */
    public ChannelSettings controller;
    /**
     * Null until startPlayback creates it and again after releasePlayer; every use here checks for
     * null first.
     */
    public ExoPlayerWrapper player;
    /**
     * Comes from the same TrackFactory bundle as player and is replaced together with it.
     */
    public CustomTrackSelector trackSelector;
    /**
     * A pending stepped seek offset moved by the step actions; updateControlsProgress adds it to
     * the current position to show the target, and isSeekActive reports whether it is set.
     */
    public SeekSteps timeRange;
    public SavedPlayback.Entry savedPlayback;
    /**
     * Video size from onVideoSizeChanged; both stay 0 until the first report with positive width
     * and height.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Display size passed to the placement; onVideoSizeChanged sets it equal to the video size.
     */
    public int displayWidth;
    public int displayHeight;
    /** When a resume seek was started (loadMedia, and the delayed seeks of BackgroundTask2 and PlaybackErrorTask); an end or error within 10 s of it counts as the seek's. */
    public long lastSeekTime;
    /**
     * A remembered position: onError resumes from it when the current position is not trusted, and
     * the ended handler compares it with the duration to decide whether to retry.
     */
    public long lastKnownPosition;
    /**
     * Extra value handed to the watch history with the next item progress save, then reset to 0.
     */
    public int pendingRewind;
    /**
     * The item whose finish was already reported; reportProgress drops later reports for it until
     * loadMedia or the next ready state clears it.
     */
    public ChapterNode lastFinishedItem;
    /**
     * Pairs an item with the item that follows it; maybeShowNextEpisodePrompt only uses it when
     * the first element is the item now playing. Being volatile, a write from any thread is seen
     * by the next read here.
     */
    public volatile Pair3<ChapterNode, ChapterNode> nextItemPair;
    /**
     * The last item whose delayed ArgTask was posted after becoming ready, so that task is posted
     * once per item.
     */
    public ChapterNode lastPreloadedItem;
    /** The running external-subtitle loop (PlaybackTicker starts it, it clears itself). */
    public SubtitleUpdater subtitleUpdater;
    /** The display mode chosen for the video (DisplayModeSwitcher). */
    public unnamed.ModeSnapshot stateListener;
    /**
     * The item the next-episode prompt is showing for; maybeShowNextEpisodePrompt clears it when
     * the position moves more than 12 s away from the end.
     */
    public ChapterNode nextPromptItem;
    /**
     * When the ended item equals this, the ended handler finishes the activity instead of running
     * the end task; the prompt logic also does not prompt for it.
     */
    public ChapterNode queuedNextItem;
    public PlaybackExtras extras;
    public final VodPlayActivity activity;
    /**
     * Pixel width-to-height ratio from the player's video size, 1.0 until the first size report.
     */
    public double videoAspectRatio;
    /**
     * Size of the view area, taken from the portrait panel at construction and replaced on
     * configuration changes that report positive sizes.
     */
    public double viewWidth;
    public double viewHeight;
    /**
     * Resize mode from 1 to 6 passed to VideoResizeUtils.applyPlacement; the resize actions cycle
     * or set it.
     */
    public int aspectMode;
    public final VodPlayMenu controlsHelper;
    /**
     * Last ExoPlayer playback state seen by onPlayerStateChanged, starting at 1 (STATE_IDLE), so
     * the first arrival at 3 (STATE_READY) can be told apart from repeated ready reports.
     */
    public int playerState;
    /**
     * Media controls registered with the integration PlaybackController when playback resumes
     * locally after casting and unregistered in onCastStarted.
     */
    public final PlayerControl playbackCallbacks;
    /**
     * Callbacks through which the cast manager reads the current media and hands playback back.
     */
    public final CastManager.Callback sourceProvider;
    /**
     * Wall clock plus Clock.offset at the last accepted action or play/pause toggle.
     */
    public long lastUserInteraction;
    /** When back was last pressed without leaving (wall clock plus Clock.offset), for the double press to exit. */
    public long lastBackPressTime;

    public VodPlayPresenter(VodPlayActivity activity) {
        this.activity = activity;
        videoAspectRatio = 1.0;
        VodPortraitPanel screenHelper = activity.uiManager;
        // getViewSize is asked once for each side; each number is truncated to int before being
        // stored in the double fields.
        viewWidth = ((Number) screenHelper.getViewSize(null).first).intValue();
        viewHeight = ((Number) screenHelper.getViewSize(null).second).intValue();
        // The default resize setting goes through parseAspectMode, so a missing, non-numeric or
        // out-of-range value becomes mode 1.
        String mode = AppSettings.defaultAspectMode.getString(true);
        aspectMode = parseAspectMode(mode);
        controlsHelper = new VodPlayMenu(activity, this);
        playerState = 1;
        playbackCallbacks = new PlayerControl() {
            @Override
            public final TrackInfo trackInfo() {
                VodPlayPresenter presenter = VodPlayPresenter.this;
                ChapterNode item = presenter.playData.currentItem;
                String title;
                found: {
                    if (item != null) {
                        EpgProgram metadata = item.metadata;
                        if (metadata != null) {
                            title = metadata.prefix;
                            if (title != null) {
                                if (StringUtils.isBlank(title)) {
                                    title = null;
                                }
                                if (title != null) {
                                    break found;
                                }
                            }
                        }
                    }
                    title = presenter.playData.title;
                    if (title == null) {
                        title = "";
                    }
                }
                EpgProgram metadata;
                String subtitle;
                if (item == null || (metadata = item.metadata) == null || (subtitle = metadata.formatTitle()) == null
                        || StringUtils.isBlank(subtitle) || subtitle.equals(title)) {
                    subtitle = null;
                }
                return new TrackInfo(title, subtitle, false, null);
            }

            @Override
            public final boolean canFadeOut() {
                return false;
            }

            @Override
            public final void skip(boolean forward) {}

            @Override
            public final void close() {
                VodPlayPresenter.this.activity.finish();
            }

            public final boolean hasTrackSelection() {
                VodPlayPresenter presenter = VodPlayPresenter.this;
                if (presenter.player != null && !presenter.stopped) {
                    DefaultTrackSelector selector = presenter.trackSelector;
                    if (selector != null) {
                        DefaultTrackSelector.Parameters parameters = selector.getParameters();
                        // Track selection is reported unavailable when the selector parameters
                        // force the highest supported bitrate, as well as when there is no local
                        // player or playback is cast.
                        if (parameters != null && parameters.forceHighestSupportedBitrate) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public final boolean hasSkipControls() {
                return false;
            }

            @Override
            public final void applyVolume() {}

            @Override
            public final boolean canResume() {
                return false;
            }

            @Override
            public final boolean isLocked() {
                return false;
            }

            // State 4 is ExoPlayer's STATE_ENDED, so an ended stream with playWhenReady still set
            // reports not playing; while casting (stopped) it also reports not playing.
            @Override
            public final boolean isPlaying() {
                VodPlayPresenter presenter = VodPlayPresenter.this;
                if (!presenter.stopped) {
                    ExoPlayerWrapper player = presenter.player;
                    if (player != null && player.getPlayWhenReady() && player.getPlaybackState() != 4) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public final void pause() {
                // Pausing goes through togglePlayPause, then saves the position with mask 3
                // (current position, not finished) so the history keeps the spot where playback
                // paused.
                if (!isPlaying()) {
                    return;
                }
                VodPlayPresenter presenter = VodPlayPresenter.this;
                presenter.togglePlayPause();
                VodPlayPresenter.reportProgress(presenter, null, 3);
            }

            @Override
            public final void play() {
                // Toggles only when not playing, so a repeated play request never pauses.
                if (!isPlaying()) {
                    VodPlayPresenter.this.togglePlayPause();
                }
            }
        };
        sourceProvider = new CastManager.Callback() {
            @Override
            public final ChannelRecord getCurrentMedia() {
                VodPlayPresenter presenter = VodPlayPresenter.this;
                VodIntentState data = presenter.playData;
                String audioLanguage = null;
                String url = data.url;
                if (url == null) {
                    return null;
                }
                ChapterNode item = data.resumeItem;
                if (item == null) {
                    item = data.currentItem;
                }
                int drm = data.drmInfo == null && (item != null ? item.getAttribute("d-t") : null) == null
                        && (item != null ? item.getAttribute("d-k") : null) == null ? 0 : 1;
                String title = presenter.playData.title;
                if (title == null) {
                    EpgProgram metadata;
                    if (item != null && (metadata = item.metadata) != null) {
                        title = metadata.formatTitle();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                }
                String userAgent;
                if (item == null || (userAgent = item.getAttribute("ua")) == null) {
                    userAgent = presenter.playData.userAgent;
                }
                String referer;
                if (item == null || (referer = item.getAttribute("ref")) == null) {
                    referer = presenter.playData.referer;
                }
                SegmentSource sourceInfo = new SegmentSource(item, url, userAgent, referer);
                String drmLabel = drm != 0 ? "DRM" : null;
                String contentId = "url:".concat(url);
                // The position is read only while a local player exists; otherwise the record
                // starts at 0.
                long position = presenter.player != null ? presenter.getPlaybackPosition() : 0L;
                // Without a provider, or a provider without an account, the id passed on is -1.
                StreamProvider provider = AccountManager.providerOfEntry(item);
                int providerId;
                if (provider != null) {
                    Account2 settings = provider.account;
                    if (settings != null) {
                        providerId = settings.id;
                    } else {
                        providerId = -1;
                    }
                } else {
                    providerId = -1;
                }
                ExoPlayerWrapper player = presenter.player;
                if (player != null) {
                    Format audioFormat = player.getAudioFormat();
                    if (audioFormat != null) {
                        String language = audioFormat.language;
                        // The undetermined language code "und" is not passed on as the audio
                        // language.
                        if (language != null && !language.equals("und")) {
                            audioLanguage = language;
                        }
                    }
                }
                // Language list for the receiver: the current audio language first when known,
                // then the preferred languages from LanguagePrefs in their order.
                Collection audioLanguages = (Collection) ListUtils.listOfNotNull(audioLanguage);
                String[] preferredLanguages = LanguagePrefs.getLanguages(4);
                ArrayList languages = new ArrayList<>(audioLanguages.size() + preferredLanguages.length);
                languages.addAll(audioLanguages);
                languages.addAll((Collection) Arrays.asList(preferredLanguages));
                List subtitleLanguages = CollectionUtils.toList(languages);
                // Subtitle track: the cast setting's parsed index when set, with Integer.MAX_VALUE
                // mapped to 0; with no cast setting it is -1 when the app's default subtitle
                // setting is -1, else 0.
                Integer castSubtitle = TrackUtils.parseTrackIndex(CastSettings.subtitleTrack.get());
                int subtitleTrack;
                if (castSubtitle == null) {
                    if ((int) AppSettings.defaultSubtitleTrack.getLong(true) == -1) {
                        subtitleTrack = -1;
                    } else {
                        subtitleTrack = 0;
                    }
                } else if (castSubtitle.intValue() != Integer.MAX_VALUE) {
                    subtitleTrack = castSubtitle;
                } else {
                    subtitleTrack = 0;
                }
                return new ChannelRecord(title, false, sourceInfo, drmLabel, false, contentId, providerId, position,
                        subtitleLanguages, subtitleTrack, 16);
            }

            @Override
            public final void restartPlayback(long position, boolean resumeLocally, boolean finished) {
                // Acts only while casting (stopped). A finished cast reports the item finished
                // with mask 1; otherwise a positive position is saved in whole seconds with mask
                // 2, so 95,400 ms becomes 95.
                VodPlayPresenter presenter = VodPlayPresenter.this;
                ComponentActivity activity = presenter.activity;
                if (presenter.stopped) {
                    if (finished) {
                        VodPlayPresenter.reportProgress(presenter, null, 1);
                    } else if (position > 0L) {
                        VodPlayPresenter.reportProgress(presenter, (int) (position / 1000L), 2);
                    }
                    // After a finish with an item, the end task runs through DelayedPlaybackAction
                    // and local playback is not resumed.
                    if (finished) {
                        ChapterNode item = presenter.playData.currentItem;
                        if (item != null) {
                            FinishCallback onFinish = new FinishCallback(22);
                            FileScanner reporter = new FileScanner(activity);
                            AppState2.execute(AppState2.INSTANCE,
                                    new DelayedPlaybackAction(presenter, item, reporter, onFinish, true));
                            return;
                        }
                    }
                    // Resuming locally clears stopped and shows the surface; the player is started
                    // only if the activity is at least RESUMED, otherwise it waits for the next
                    // startPlayback.
                    if (resumeLocally) {
                        presenter.stopped = false;
                        presenter.views.surfaceView.setVisibility(0);
                        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            presenter.startPlayback();
                            studio.daldefen.ottnavigator.integration.player.PlaybackController.start(activity, presenter.playbackCallbacks);
                        }
                    }
                }
            }

            @Override
            public final void onCastStarted() {
                // stopped is set before releasePlayer, so the progress report inside it reads the
                // cast position through getPlaybackPosition when a session is active.
                VodPlayPresenter presenter = VodPlayPresenter.this;
                presenter.stopped = true;
                studio.daldefen.ottnavigator.integration.player.PlaybackController.stop(presenter.playbackCallbacks);
                presenter.releasePlayer();
                // releasePlayer leaves wakeLock paused; it is unpaused here, the surface is made
                // INVISIBLE (4) so it keeps its layout space, the quality label is cleared and the
                // controls are shown.
                presenter.wakeLock.setPaused(false);
                presenter.views.surfaceView.setVisibility(4);
                presenter.views.qualityText.setText("");
                presenter.controller.show();
            }
        };
        // All interaction timestamps use Clock.offset, so comparisons with
        // lastSeekTime stay on one clock.
        lastUserInteraction = System.currentTimeMillis() + Clock.offset;
    }

    /**
     * Acts only for a ready (state 3) local player with a known duration and an item, on remaining
     * = duration - position. Above 12 s, a prompt or queue entry for this item is withdrawn;
     * between 10 and 12 s nothing changes; at 10 s or less the prompt is shown once and its
     * countdown updated on later calls. Example: duration 3,600,000 and position 3,591,000 leave
     * 9,000, so the prompt shows; seeking back to 3,500,000 leaves 100,000 and withdraws it.
     */
    public static final void maybeShowNextEpisodePrompt(VodPlayPresenter presenter) {
        PanelState hidden = PanelState.Hidden;
        VodIntentState data = presenter.playData;
        ChapterNode item = data.currentItem;
        if (item != null) {
            ExoPlayerWrapper player = presenter.player;
            if (player != null && !presenter.stopped && data.duration > 0L && player.getPlaybackState() == 3) {
                long remaining = presenter.playData.duration - player.getCurrentPosition();
                if (remaining > 10000L) {
                    if (remaining > 12000L) {
                        ChapterNode promptItem = presenter.nextPromptItem;
                        if (promptItem == item || presenter.queuedNextItem == item) {
                            // The panel is hidden only while it still shows the Next state, and
                            // its cancel and play-next actions are dropped before that so they can
                            // no longer run.
                            if (promptItem == item) {
                                ChannelSettings controller = presenter.controller;
                                if (controller.state == PanelState.Next) {
                                    controller.cancelAction = null;
                                    controller.playNextAction = null;
                                    controller.setState(hidden);
                                }
                            }
                            presenter.nextPromptItem = null;
                            presenter.queuedNextItem = null;
                            return;
                        }
                    }
                } else {
                    if (presenter.nextPromptItem == item) {
                        presenter.controller.updateNextCountdown(remaining, player.getPlayWhenReady());
                        return;
                    }
                    if (presenter.queuedNextItem != item) {
                        // Only a pair whose first element is this item and whose second is
                        // non-null can start a prompt.
                        Pair3 next = presenter.nextItemPair;
                        if (next != null) {
                            if (next.first != item) {
                                next = null;
                            }
                            if (next != null) {
                                ChapterNode nextItem = (ChapterNode) next.second;
                                if (nextItem != null) {
                                    // No prompt within 10 s of a resume seek, the same window in
                                    // which an end or error is treated as the seek's.
                                    if (presenter.lastSeekTime + 10000L < System.currentTimeMillis() + Clock.offset) {
                                        ChannelSettings controller = presenter.controller;
                                        // The prompt takes over the panel only when it is hidden
                                        // or showing info and no menu is open; otherwise
                                        // nextPromptItem stays unset and a later call tries again
                                        // while time remains.
                                        if ((controller.state == hidden || controller.state == PanelState.Info)
                                                && !controller.isMenuOpen()) {
                                            presenter.nextPromptItem = item;
                                            // autoPlayOnEnd is passed as true, so no countdown
                                            // animation starts here; the ended handler plays the
                                            // next item instead, and only when countdownEnabled is
                                            // set (premium installs).
                                            presenter.showNextEpisodePrompt(item, nextItem, null, true,
                                                    new NextPromptAction(player, presenter, item, 8));
                                            presenter.controller.updateNextCountdown(remaining, player.getPlayWhenReady());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses an external subtitle from the item's playlist once per item, after the player is
     * ready and only while no external subtitle source is set. Wanted languages are the
     * subtitle-language setting in order, then the UI language and the default ISO3 language. If
     * an embedded text track already matches a wanted language nothing is loaded; otherwise the
     * first external subtitle in the earliest wanted language wins, then the first one without a
     * language, and with auto-select mode 1 or more and no embedded text tracks, the first listed.
     * A mode below 0 turns the choice off.
     */
    public static final void trySelectColdTrack(VodPlayPresenter presenter) {
        PlaylistSubtitle selected = null;
        ChapterNode item = presenter.playData.currentItem;
        if (item != null && presenter.lastTracksItem != item && !presenter.stopped) {
            ExoPlayerWrapper player = presenter.player;
            if (player != null && player.getPlaybackState() == 3) {
                presenter.lastTracksItem = item;
                if (presenter.playData.subtitleSource == null) {
                    // An empty parsed list is treated as none, so items without playlist subtitles
                    // stop here.
                    List subtitles = LanguageUtils2.parseSubtitleTracks(item);
                    if (((Collection) subtitles).isEmpty()) {
                        subtitles = null;
                    }
                    if (subtitles != null) {
                        Collection<String> preferred = (Collection) AppSettings.subtitleLanguages.getList(',', true);
                        String language = LocaleHelper.getLanguage2(null);
                        String iso3Language = LocaleHelper.iso3Language;
                        // The ISO3 code is cached in LocaleHelper; getISO3Language throws when the
                        // locale has no three-letter code, and the English code is used instead.
                        if (iso3Language == null) {
                            try {
                                iso3Language = Locale.getDefault().getISO3Language();
                            } catch (Exception e) {
                                iso3Language = Locale.ENGLISH.getISO3Language();
                            }
                            LocaleHelper.iso3Language = iso3Language;
                        }
                        ArrayList languages = CollectionUtils.plus(preferred,
                                ArraysKt.filterNotNull(new String[]{language, iso3Language}));
                        // Embedded text tracks are those of type 3; only their languages are kept
                        // for matching.
                        Iterable tracks = (Iterable) TrackUtils.getTracks(presenter.player, presenter.trackSelector, 3);
                        ArrayList embeddedLanguages = new ArrayList<>(IterableUtils.collectionSizeOrDefault(tracks, 10));
                        for (TrackInfoItem track : (Iterable<TrackInfoItem>) tracks) {
                            embeddedLanguages.add(track.language);
                        }
                        int autoSelectMode = (int) AppSettings.subtitleAutoSelect.getLong(true);
                        search: {
                            if (!subtitles.isEmpty() && autoSelectMode >= 0) {
                                if (!languages.isEmpty()) {
                                    // Example: wanted [de, en] with an embedded en track stops
                                    // here with nothing loaded; with no embedded tracks and
                                    // externals [fr, en], de finds nothing and en picks the en
                                    // subtitle.
                                    int size = languages.size();
                                    int i = 0;
                                    nextLanguage: while (i < size) {
                                        String wanted = (String) languages.get(i);
                                        i++;
                                        if (embeddedLanguages.isEmpty()) {
                                            continue;
                                        }
                                        int count = embeddedLanguages.size();
                                        int j = 0;
                                        String normalized;
                                        do {
                                            if (j >= count) {
                                                continue nextLanguage;
                                            }
                                            Object embedded = embeddedLanguages.get(j);
                                            j++;
                                            // Both sides are normalized before comparing; a track
                                            // whose language normalizes to null never matches.
                                            normalized = LanguageUtils2.normalizeLanguage((String) embedded);
                                        } while (normalized == null ? true : !normalized.equals(LanguageUtils2.normalizeLanguage(wanted)));
                                        // an embedded track already matches a preferred language
                                        break search;
                                    }
                                }
                                int size = languages.size();
                                int i = 0;
                                while (i < size) {
                                    String wanted = (String) languages.get(i);
                                    i++;
                                    Iterator iterator = ((Iterable) subtitles).iterator();
                                    Object candidate;
                                    String normalized;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        normalized = LanguageUtils2.normalizeLanguage(((PlaylistSubtitle) candidate).lang);
                                    } while (normalized == null ? true : !normalized.equals(LanguageUtils2.normalizeLanguage(wanted)));
                                    PlaylistSubtitle match = (PlaylistSubtitle) candidate;
                                    if (match != null) {
                                        selected = match;
                                        break search;
                                    }
                                }
                                // Falls back to the first external subtitle that carries no
                                // language at all.
                                Iterator iterator = ((Iterable) subtitles).iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (((PlaylistSubtitle) candidate).lang != null);
                                PlaylistSubtitle unlabeled = (PlaylistSubtitle) candidate;
                                if (unlabeled != null) {
                                    selected = unlabeled;
                                } else if (autoSelectMode >= 1 && embeddedLanguages.isEmpty()) {
                                    // The first listed subtitle is used only when the mode allows
                                    // it and the stream has no embedded text tracks.
                                    selected = (PlaylistSubtitle) CollectionUtils.first(subtitles);
                                }
                            }
                        }
                        if (selected != null) {
                            presenter.loadExternalSubtitle(selected);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the track of the given type that the user explicitly chose, or null when there is no
     * renderer or selector, no selection override for that renderer's groups, no selected index,
     * or no track with that id. A selection left to the player's automatic choice therefore yields
     * null.
     */
    public static final TrackInfoItem findSelectedTrack(VodPlayPresenter presenter, int type) {
        ExoPlayerWrapper player = presenter.player;
        DefaultTrackSelector selector = presenter.trackSelector;
        TrackUtils.TrackOverride rendererInfo = TrackUtils.findRenderer(player, selector, type);
        TrackInfoItem result = null;
        Object found = null;
        if (rendererInfo != null && selector != null) {
            DefaultTrackSelector.Parameters parameters = selector.getParameters();
            if (parameters != null && parameters.hasSelectionOverride(rendererInfo.rendererIndex, rendererInfo.groups)) {
                Integer selectedIndex = TrackUtils.selectedIndex(presenter.player, presenter.trackSelector, type);
                if (selectedIndex != null) {
                    int index = selectedIndex;
                    for (Object track : TrackUtils.getTracks(presenter.player, presenter.trackSelector, type)) {
                        if (((TrackInfoItem) track).id == index) {
                            found = track;
                            break;
                        }
                    }
                    result = (TrackInfoItem) found;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Marks the source with the given key as tried and, while any source in playData.sources is
     * still untried, runs NextSourceTask and returns true. current is the entry carrying that key,
     * or null when none does; the key is recorded either way. Example: sources A and B, key A
     * gives tried {A}, B is untried, so true; a later call with key B gives tried {A, B}, so
     * false.
     */
    public static final boolean tryNextSource(VodPlayPresenter presenter, String key, long position) {
        VodIntentState data = presenter.playData;
        ChapterNode item = data.currentItem;
        if (item != null) {
            ArrayList sources = data.sources;
            if (sources != null) {
                int size = sources.size();
                int i = 0;
                Object found;
                do {
                    if (i >= size) {
                        found = null;
                        break;
                    }
                    found = sources.get(i);
                    i++;
                } while (!ObjectUtils.areEqual(((StreamSources.Entry) found).key, key));
                StreamSources.Entry current = (StreamSources.Entry) found;
                presenter.playData.triedSources.add(key);
                // The task receives its own copy, so later additions to triedSources do not change
                // the set it was started with.
                HashSet tried = new HashSet<>(presenter.playData.triedSources);
                if (sources.isEmpty()) {
                    return false;
                }
                int count = sources.size();
                int j = 0;
                while (j < count) {
                    Object entry = sources.get(j);
                    j++;
                    if (!tried.contains(((StreamSources.Entry) entry).key)) {
                        AppState2.execute(AppState2.INSTANCE, new NextSourceTask(item, sources, presenter, tried, current, position));
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Bit 1 of mask discards seconds and reads the position through getPlaybackPosition; bit 2
     * marks the report as not finished. So mask 3 saves the current position, mask 1 reports the
     * item finished, and mask 2 saves the given seconds.
     */
    public static void reportProgress(VodPlayPresenter presenter, Integer seconds, int mask) {
        Integer position;
        if ((mask & 1) != 0) {
            position = null;
        } else {
            position = seconds;
        }
        boolean finished;
        if ((mask & 2) != 0) {
            finished = false;
        } else {
            finished = true;
        }
        VodIntentState data = presenter.playData;
        // A recording (no chapter item but a recordingId) stores progress in RecordingStore:
        // nothing under 30 s, and completed once the position passes the last minute of a known
        // duration. Example: duration 3,000,000 ms and 2,950 s give 2,950,000 > 2,940,000, so
        // completed.
        if (data.currentItem == null) {
            String recordingId = data.recordingId;
            if (recordingId != null) {
                int positionSeconds;
                if (position != null) {
                    positionSeconds = position;
                } else {
                    positionSeconds = (int) (presenter.getPlaybackPosition() / 1000L);
                }
                long duration = presenter.playData.duration;
                if (positionSeconds < 30) {
                    return;
                }
                boolean completed = duration <= 0L || positionSeconds * 1000L <= duration - 60000L ? false : true;
                RecordingStore.updateAndFind(new RecordingProgress(completed, positionSeconds), recordingId);
                return;
            }
        }
        ChapterNode item = data.currentItem;
        // A finished item is reported once; later reports for it are dropped until
        // lastFinishedItem is cleared. Unfinished positions under 30 s are not saved.
        if (item != null && presenter.lastFinishedItem != item) {
            int positionSeconds = position != null ? position.intValue() : (int) (presenter.getPlaybackPosition() / 1000L);
            if (finished || positionSeconds >= 30) {
                if (finished) {
                    presenter.lastFinishedItem = item;
                }
                // The deferred action gets 0 for a finished item and the seconds otherwise, while
                // the history receives the real seconds together with the finished flag.
                Integer storedPosition = finished ? 0 : positionSeconds;
                Clock.runOnMain(new DeferredAction3(item, null, null, storedPosition, 10));
                TreeIndex history = AppState2.watchHistory;
                history.saveProgress(item, positionSeconds, presenter.playData.duration, presenter.pendingRewind, finished, true);
                presenter.pendingRewind = 0;
                return;
            }
        }
    }

    public static void openItemWithFlags(VodPlayPresenter presenter, ChapterNode item, int flags) {
        // Bit 2 of flags decides whether progress is saved first: clear skips the report, set
        // saves the current position. autoNext is always true here.
        presenter.openItem(item, (flags & 2) == 0, true);
    }

    /**
     * With software volume the stored level moves by 2 within 0 to 100 and is applied as a 0.0 to
     * 1.0 player gain: 99 raised gives 101, clamped to 100, gain 1.0. Otherwise the music stream
     * (3) is adjusted by direction unless the device has fixed volume. False for fixed volume or a
     * SecurityException lets the caller pass the key on.
     */
    public final boolean adjustVolume(int direction) {
        try {
            if (AppSettings.softwareVolume.getBoolean(true)) {
                int volume = AppSettings.getInt("121", 100);
                if (direction > 0) {
                    volume += 2;
                } else {
                    volume -= 2;
                }
                int clamped = Math.max(0, Math.min(100, volume));
                // Written as a string but read back with AppSettings.getInt, so the stored text must
                // stay a plain integer.
                AppSettings.putString("121", Integer.valueOf(clamped).toString());
                ExoPlayerWrapper player = this.player;
                if (player != null) {
                    player.setVolume(clamped / 100.0F);
                }
                return true;
            }
            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
            if (!audioManager.isVolumeFixed()) {
                audioManager.adjustStreamVolume(3, direction, 0);
                return true;
            }
        } catch (SecurityException e) {}
        return false;
    }

    public final void updateVideoLayout() {
        PlayerViews views = this.views;
        // Recomputes the surface placement from the video size, pixel ratio, view size and
        // aspectMode; whether the activity is in picture-in-picture is only asked on API 26 and
        // above and passed along.
        VideoResizeUtils.applyPlacement(videoWidth, videoHeight, displayWidth, displayHeight, videoAspectRatio, viewWidth,
                viewHeight, aspectMode, 1.0, 1.0, 0, views.surfaceView, views.holder,
                Build.VERSION.SDK_INT >= 26 && activity.isInPictureInPictureMode());
    }

    public final long getPlaybackPosition() {
        // While casting with an active session and a non-negative cast position, that position is
        // returned. Otherwise the local player's position is used, 0 without a player.
        boolean casting = stopped;
        Timeline timeline = null;
        if (casting) {
            PlaybackController playback = DeviceRegistry.playback;
            long castPosition;
            if (playback != null) {
                if (!CastManager.isActiveSession()) {
                    playback = null;
                }
                if (playback != null) {
                    castPosition = playback.position;
                } else {
                    castPosition = -1L;
                }
            } else {
                castPosition = -1L;
            }
            Number number = castPosition;
            if (castPosition < 0L) {
                number = null;
            }
            if (number != null) {
                return number.longValue();
            }
        }
        ExoPlayerWrapper player = this.player;
        long currentPosition;
        if (player != null) {
            currentPosition = player.getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        ExoPlayerWrapper timelinePlayer = this.player;
        if (timelinePlayer != null) {
            timeline = timelinePlayer.getCurrentTimeline();
        }
        // For a timeline with exactly one window, the current period's position in that window,
        // converted from microseconds, is subtracted: position 60,000 ms with a period offset of
        // -5,000 ms gives 65,000.
        if (timeline != null && !timeline.isEmpty() && timeline.getWindowCount() == 1) {
            Timeline.Period period = new Timeline.Period();
            ExoPlayerWrapper windowPlayer = this.player;
            long offset = TimeUtils.usToMs(timeline.getPeriod(windowPlayer != null ? windowPlayer.getCurrentWindowIndex() : 0,
                    period, false).positionInWindowUs);
            if (offset != 0L) {
                currentPosition -= offset;
            }
        }
        return currentPosition;
    }

    public final boolean isPlaybackActive() {
        // While casting, true only in the Starting or Playing cast states and false without a
        // controller; locally it is playWhenReady, and true when no player exists.
        if (stopped) {
            PlaybackController playback = DeviceRegistry.playback;
            PlaybackState state;
            if (playback != null) {
                state = playback.state;
            } else {
                state = null;
            }
            if (state != PlaybackState.Starting && state != PlaybackState.Playing) {
                return false;
            }
        } else {
            ExoPlayerWrapper player = this.player;
            if (player != null) {
                return player.getPlayWhenReady();
            }
        }
        return true;
    }

    public final MediaSource getPlaybackInfoRequest(String extension) {
        VodIntentState data = playData;
        String url = data.url;
        // User agent and referer come from the item's "ua" and "ref" attributes, and the
        // resume item takes precedence over the current item. Each falls back to the intent
        // values.
        ChapterNode uaItem = data.resumeItem;
        if (uaItem == null) {
            uaItem = data.currentItem;
        }
        String userAgent;
        if (uaItem == null || (userAgent = uaItem.getAttribute("ua")) == null) {
            userAgent = playData.userAgent;
        }
        VodIntentState refData = playData;
        ChapterNode refItem = refData.resumeItem;
        if (refItem == null) {
            refItem = refData.currentItem;
        }
        String referer;
        if (refItem == null || (referer = refItem.getAttribute("ref")) == null) {
            referer = playData.referer;
        }
        // The item passed on for DRM and source options is the resume item when set, else the
        // current item, the same choice that supplied the headers.
        VodIntentState sourceData = playData;
        ChapterNode recommendation = sourceData.resumeItem;
        ChapterNode sourceItem = recommendation == null ? sourceData.currentItem : recommendation;
        Channel2 drmInfo = sourceData.drmInfo;
        return MediaSourceBuilder.createMediaSource(this.activity, url, extension, drmInfo, userAgent, referer, sourceItem, null, 128);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        // Sizes that are not positive leave the stored view size and layout untouched.
        Pair3 size = activity.uiManager.getViewSize(configuration);
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        if (width > 0 && height > 0) {
            viewWidth = width;
            viewHeight = height;
            updateVideoLayout();
        }
    }

    public final void loadExternalSubtitle(PlaylistSubtitle subtitle) {
        // Turns off the embedded text track (type 3) and shows the subtitle view, then stores a
        // SubtitleSource in playData. A non-null subtitleSource makes trySelectColdTrack skip its
        // choice. Headers here come from the current item only, not the resume item.
        ExoPlayerWrapper player = this.player;
        CustomTrackSelector selector = this.trackSelector;
        TrackUtils.selectTrack(player, selector, 3, null);
        subtitlesHidden = false;
        views.subtitleView.setVisibility(0);
        VodIntentState data = playData;
        ChapterNode item = data.currentItem;
        String url = subtitle.url;
        String userAgent;
        if (item == null || (userAgent = item.getAttribute("ua")) == null) {
            userAgent = playData.userAgent;
        }
        String referer;
        if (item == null || (referer = item.getAttribute("ref")) == null) {
            referer = playData.referer;
        }
        // Header order: the provider's "http" extras first, then Referer from the item, the intent
        // or the provider, then the item's own request headers, and finally a single User-Agent
        // resolved from provider, item or intent after removing any user-agent already in the map.
        HashMap headers = new HashMap<>();
        StreamProvider provider = AccountManager.providerOfEntry(item);
        String providerHeaders;
        if (provider != null) {
            Account2 settings = provider.account;
            if (settings != null) {
                MapCache<String, String> extraHeaders = settings.extras;
                if (extraHeaders != null) {
                    providerHeaders = extraHeaders.get("http");
                } else {
                    providerHeaders = null;
                }
            } else {
                providerHeaders = null;
            }
        } else {
            providerHeaders = null;
        }
        if (providerHeaders != null) {
            MediaSourceBuilder.parseHeaders(providerHeaders, headers);
        }
        if (referer == null) {
            if (provider != null) {
                referer = provider.resolveRef(null);
            } else {
                referer = null;
            }
        }
        if (referer != null) {
            headers.put("Referer", referer);
        }
        MediaSourceBuilder.applyRequestHeaders(null, item, headers);
        String resolvedUserAgent = UserAgents.resolve(provider, userAgent, headers, null, "ExoPlayerLib/2.15.1");
        UserAgents.removeUserAgent(headers);
        headers.put("User-Agent", resolvedUserAgent);
        String language = subtitle.lang;
        // The second language is a code found in the subtitle URL; failing that the UI language,
        // cached in LocaleHelper.cachedLanguage, is the stored UI-language preference, normalized,
        // with the app default and then the system language as its fallback.
        String detectedLanguage = LanguageUtils2.extractLanguageCode(subtitle.url);
        if (detectedLanguage == null) {
            detectedLanguage = LocaleHelper.cachedLanguage;
            if (detectedLanguage == null) {
                SharedPreferences preferences = PreferencesHelper.get(App.instance);
                detectedLanguage = AppDefaults.values.get("ui-lang");
                if (detectedLanguage == null) {
                    detectedLanguage = Locale.getDefault().getLanguage();
                }
                String stored = StringUtils2.normalize(preferences.getString(Settings2.uiLanguage.key, detectedLanguage));
                if (stored != null) {
                    detectedLanguage = stored;
                }
                LocaleHelper.cachedLanguage = detectedLanguage;
            }
        }
        data.subtitleSource = new SubtitleSource(url, headers, language, detectedLanguage, 2);
    }

    public final void showEpisodeList() {
        // Needs a current item; the list is built by EpisodeListTask on AppState2 with a
        // FileScanner for this activity.
        ChapterNode item = playData.currentItem;
        if (item == null) {
            return;
        }
        FileScanner reporter = new FileScanner(activity);
        AppState2.execute(AppState2.INSTANCE, new EpisodeListTask(this, item, reporter, 11));
    }

    /**
     * Returns true when the action was handled or deliberately swallowed and false when it should
     * pass on: NONE, an unknown ordinal, a volume that could not change, a source menu without
     * sources, or an episode list without episode metadata.
     */
    public final boolean processAction(KeyCode action) {
        int visible = 0;
        if (action != KeyCode.NONE) {
            boolean requiresPremium = action.premium;
            VodPlayActivity activity = this.activity;
            // A premium action is consumed, returning true, without running unless the install is
            // premium.
            if (requiresPremium) {
                if (!App.instance.isPremium()) {
                    if (!AppState2.trialActive) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.feature_requires_premium));
                        return true;
                    }
                    return true;
                }
            }
            // While the screen is locked, every action except TOGGLE_LOCK is rejected with a
            // toast. It still returns true so the key or gesture is swallowed.
            if (screenLocked && action != KeyCode.TOGGLE_LOCK) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
                return true;
            }
            // Only actions that pass the premium and lock checks count as user interaction.
            lastUserInteraction = System.currentTimeMillis() + Clock.offset;
            // These numeric cases depend on the declaration order of KeyCode. Inserting or
            // reordering enum constants silently changes which branch handles an action.
            int ordinal = action.ordinal();
            done: {
                // Ordinal 33 opens the panel without touch mode; ordinals 35 and 64 both reach the
                // episode-list branch further down.
                if (ordinal != 33) {
                    if (ordinal != 35) {
                        PanelState panel = PanelState.Panel;
                        if (ordinal == 37) {
                            // When the toggle leaves playback inactive the panel opens too, unless
                            // already showing, in touch mode if the holder is.
                            togglePlayPause();
                            if (!isPlaybackActive()) {
                                ChannelSettings controller = this.controller;
                                if (controller.state != panel) {
                                    ChannelSettings.showPanel(controller, views.holder.isInTouchMode(), 1);
                                }
                            }
                            break done;
                        }
                        if (ordinal == 43) {
                            // The toast appears only when locking, and the lock icon turns GONE
                            // (8) once unlocked.
                            boolean wasLocked = screenLocked;
                            screenLocked = !wasLocked;
                            if (!wasLocked) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
                            }
                            views.lockIcon.setVisibility(!screenLocked ? 8 : visible);
                            break done;
                        }
                        if (ordinal == 57) {
                            TimeJumpDialog.show(14, null, activity);
                            break done;
                        }
                        VodPlayMenu trackMenu = controlsHelper;
                        if (ordinal == 60) {
                            VodPlayMenu.showTracks(trackMenu, 0, 1);
                            break done;
                        }
                        if (ordinal != 64) {
                            if (ordinal != 50) {
                                int muteDirection = -100;
                                if (ordinal != 51) {
                                    int fitMode = 3;
                                    switch (ordinal) {
                                        case 6: {
                                            // Case 6 cycles the mode 1, 2, ... 6, 1: from 6 the
                                            // next value 7 lies outside 1..6, so 1. The mode label
                                            // is toasted only while the panel is not showing.
                                            IntProgression modes = new IntRange(1, 6, 1);
                                            int nextMode = aspectMode + 1;
                                            aspectMode = 1 > nextMode || nextMode > modes.last ? 1 : nextMode;
                                            updateVideoLayout();
                                            if (controller.state != panel) {
                                                String modeName = VideoResizeUtils.getResizeModeLabel(aspectMode);
                                                if (modeName.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    char first = modeName.charAt(0);
                                                    // Only the first character of the label is
                                                    // title-cased, so a label starting "zoom" becomes
                                                    // "Zoom..."; an empty label is toasted as is.
                                                    modeName = StringUtils.appendRest(builder,
                                                            Character.isLowerCase(first)
                                                            ? CharUtils.titlecase(first, Locale.getDefault())
                                                            : String.valueOf(first), modeName, 1);
                                                }
                                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, modeName);
                                            }
                                            break;
                                        }
                                        case 7:
                                        case 8: {
                                            // RESIZE_FIXED_WIDTH selects mode 1 and the other resize
                                            // action selects mode 3.
                                            aspectMode = action == KeyCode.RESIZE_FIXED_WIDTH ? 1 : fitMode;
                                            updateVideoLayout();
                                            String modeName = VideoResizeUtils.getResizeModeLabel(aspectMode);
                                            if (modeName.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                char first = modeName.charAt(0);
                                                modeName = StringUtils.appendRest(builder,
                                                        Character.isLowerCase(first)
                                                        ? CharUtils.titlecase(first, Locale.getDefault())
                                                        : String.valueOf(first), modeName, 1);
                                            }
                                            UiHelper.showMessageNoDuration(UiHelper.instance, activity, modeName);
                                            break;
                                        }
                                        case 9: {
                                            // Picture-in-picture is attempted only on API 26 and
                                            // above; older versions get a toast instead.
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                activity.tryEnterPictureInPicture();
                                                break;
                                            }
                                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                                    App.instance.getString(R.string.err_need_newer_android));
                                            break;
                                        }
                                        case 15:
                                            // Cases 15, 16 and 17 log the same analytics event and
                                            // open the track menu for types 2, 1 and 3
                                            // respectively.
                                            Analytics.track("player", "track");
                                            VodPlayMenu.showTracks(trackMenu, 2, 2);
                                            break;
                                        case 16:
                                            Analytics.track("player", "track");
                                            VodPlayMenu.showTracks(trackMenu, 1, 2);
                                            break;
                                        case 17:
                                            Analytics.track("player", "track");
                                            VodPlayMenu.showTracks(trackMenu, 3, 2);
                                            break;
                                        case 18: {
                                            boolean wasHidden = subtitlesHidden;
                                            subtitlesHidden = !wasHidden;
                                            // Hiding uses GONE (8); showing again uses VISIBLE.
                                            views.subtitleView.setVisibility(!wasHidden ? 8 : visible);
                                            break;
                                        }
                                        case 19:
                                            showStreamInfo();
                                            break;
                                        case 22:
                                            new ActivityOpener().open(activity, new CallbackDispatcher4(21, this));
                                            break;
                                        case 23:
                                            // The step actions move the pending offset, show the
                                            // new target at once and post the delayed apply; each
                                            // press posts another apply task.
                                            timeRange = SeekOffsetSteps.step(timeRange, -1);
                                            updateControlsProgress();
                                            scheduleControlsHide();
                                            break;
                                        case 24:
                                            timeRange = SeekOffsetSteps.step(timeRange, 1);
                                            updateControlsProgress();
                                            scheduleControlsHide();
                                            break;
                                        case 25:
                                            // A cast session takes volume keys first; locally
                                            // false is returned when the volume could not change,
                                            // so the key passes on.
                                            if (CastManager.adjustVolume(false)) {
                                                return true;
                                            }
                                            if (!adjustVolume(-1)) {
                                                return false;
                                            }
                                            views.showVolume();
                                            break;
                                        case 26:
                                            if (CastManager.adjustVolume(true)) {
                                                return true;
                                            }
                                            if (!adjustVolume(1)) {
                                                return false;
                                            }
                                            views.showVolume();
                                            break;
                                        case 27:
                                            // The bar is made fully opaque, visible and focused;
                                            // the brightness case below does the same for its bar.
                                            views.volumeBar.setAlpha(1.0F);
                                            views.volumeBar.setVisibility(0);
                                            views.volumeBar.requestFocus();
                                            break;
                                        case 28: {
                                            // Mute toggle. With software volume any non-zero level
                                            // becomes 0 and 0 becomes 100, so unmuting restores
                                            // full level rather than the earlier one. With system
                                            // volume, API 23 and later mute or unmute the stream
                                            // (ADJUST_MUTE -100, ADJUST_UNMUTE 100); before that
                                            // it jumps between 0 and the stream maximum.
                                            try {
                                                boolean softwareVolume = AppSettings.softwareVolume.getBoolean(true);
                                                int volume = 100;
                                                if (softwareVolume) {
                                                    if (AppSettings.getInt("121", 100) != 0) {
                                                        volume = 0;
                                                    }
                                                    AppSettings.putString("121", Integer.valueOf(volume).toString());
                                                    ExoPlayerWrapper player = this.player;
                                                    if (player != null) {
                                                        player.setVolume(volume / 100.0F);
                                                    }
                                                } else {
                                                    AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                                                    if (audioManager.isVolumeFixed()) {
                                                        return false;
                                                    }
                                                    if (Build.VERSION.SDK_INT >= 23) {
                                                        audioManager.adjustStreamVolume(3,
                                                                audioManager.isStreamMute(3) ? 100 : muteDirection, 0);
                                                    } else {
                                                        audioManager.setStreamVolume(3,
                                                                audioManager.getStreamVolume(3) == 0
                                                                ? audioManager.getStreamMaxVolume(3)
                                                                : 0, 0);
                                                    }
                                                }
                                            } catch (SecurityException e) {
                                                return false;
                                            }
                                            views.showVolume();
                                            break;
                                        }
                                        case 39:
                                            controller.show();
                                            break;
                                        case 40:
                                            views.brightnessBar.setAlpha(1.0F);
                                            views.brightnessBar.setVisibility(0);
                                            views.brightnessBar.requestFocus();
                                            break;
                                        case 41:
                                            new SearchDialog(activity, null, null, null, 30);
                                            break;
                                        case 46:
                                            BrightnessOverlay.showBrightnessMenu(activity, views.topLayer, null);
                                            break;
                                        case 47:
                                            showSleepTimerMenu();
                                            break;
                                        case 48:
                                            activity.finish();
                                            break;
                                        // Unknown ordinals return false before showHud is
                                        // consulted.
                                        default:
                                            return false;
                                    }
                                    break done;
                                }
                                // Ordinal 51: the source menu opens only with a source list and
                                // local playback.
                                if (playData.sources != null && !stopped) {
                                    VodPlayMenu.showTracks(trackMenu, -100, 2);
                                    break done;
                                }
                                return false;
                            }
                            // Ordinal 50: details dialog for the current item; still counted as
                            // handled when there is none.
                            ChapterNode item = playData.currentItem;
                            if (item != null) {
                                new ItemDetailsDialog(item, item.metadata, DetailsOrigin.PLAYER).show(activity);
                            }
                            break done;
                        }
                    }
                    // The episode list needs an item whose metadata carries episode info;
                    // otherwise false so the key passes on.
                    ChapterNode item = playData.currentItem;
                    if (item == null) {
                        return false;
                    }
                    EpgProgram metadata = item.metadata;
                    if (metadata == null || metadata.isEmptyInfo()) {
                        return false;
                    }
                    showEpisodeList();
                } else {
                    ChannelSettings.showPanel(controller, false, 2);
                }
            }
            // Handled actions flagged showHud also reveal the controls.
            if (action.showHud) {
                controller.show();
            }
            return true;
        }
        return false;
    }

    public final void startPlayback() {
        // While casting with an active session or a device still connecting, only wakeLock is
        // unpaused. Otherwise casting ends; the first call builds the player, attaches listeners
        // and the surface and loads with resume, while later calls only set playWhenReady. The
        // controls are shown in both cases.
        wakeLock.setPaused(false);
        if (stopped) {
            if (CastManager.isActiveSession() || CastManager.pendingDevice != null) {
                return;
            }
        }
        stopped = false;
        ExoPlayerWrapper current = this.player;
        if (current == null) {
            // Player and track selector come from one bundle and are stored together.
            PlayerComponents bundle = TrackFactory.createPlayer(this.activity, null, false, false, null, 60);
            ExoPlayerWrapper created = this.player = bundle.player;
            trackSelector = bundle.trackSelector;
            PlayerEventListener stateListener = new PlayerEventListener() {
                @Override
                @SuppressLint("SwitchIntDef")
                public final void onPlayerStateChanged(int state, boolean playWhenReady) {
                    // Runs for every state change and ends with controller.refresh. State 4
                    // (ended) finishes the item; the first arrival at 3 (ready) after another
                    // state sets up the loaded item. Other transitions only refresh the
                    // controller.
                    VodPlayPresenter presenter = VodPlayPresenter.this;
                    Activity activity = presenter.activity;
                    int previousState = presenter.playerState;
                    presenter.playerState = state;
                    if (state != 3) {
                        if (state == 4) {
                            ChapterNode item = presenter.playData.currentItem;
                            if (item != null) {
                                // ended shortly after a seek: retry unless the known position reached the end
                                if (presenter.lastSeekTime + 10000L >= System.currentTimeMillis() + Clock.offset) {
                                    ExoPlayerWrapper player = presenter.player;
                                    if (player == null) {
                                        presenter.openItem(item, true, false);
                                        return;
                                    }
                                    // An unknown duration (not positive, or ExoPlayer's
                                    // TIME_UNSET) always retries. Example: a seek at time t and an
                                    // end at t + 3 s with duration 1,800,000 and lastKnownPosition
                                    // 600,000 reopen the item without saving progress.
                                    long duration = player.getDuration();
                                    Long knownDuration = duration;
                                    if (duration <= 0L || duration == -9223372036854775807L) {
                                        knownDuration = null;
                                    }
                                    if (knownDuration == null) {
                                        presenter.openItem(item, true, false);
                                        return;
                                    }
                                    long durationValue = knownDuration;
                                    if (presenter.lastKnownPosition < durationValue) {
                                        presenter.openItem(item, true, false);
                                        return;
                                    }
                                }
                            }
                            if (item != null) {
                                // A real end reports the item finished (mask 1).
                                VodPlayPresenter.reportProgress(presenter, null, 1);
                            }
                            ChannelSettings controller = presenter.controller;
                            // With the Next panel in auto-play mode the next item plays now, but
                            // only if the countdown is enabled; autoPlayOnEnd is cleared first so
                            // this branch runs once.
                            if (controller.state == PanelState.Next && controller.autoPlayOnEnd) {
                                controller.autoPlayOnEnd = false;
                                if (controller.countdownEnabled) {
                                    PlayNextAction playNext = controller.playNextAction;
                                    if (playNext != null) {
                                        playNext.invoke();
                                    }
                                }
                            } else if (item != null && presenter.queuedNextItem == item) {
                                activity.finish();
                            } else {
                                ActivityTask2 onDone = new ActivityTask2(presenter, 1);
                                FileScanner reporter = new FileScanner(activity);
                                AppState2.execute(AppState2.INSTANCE,
                                        new DelayedPlaybackAction(presenter, item, reporter, onDone, false));
                            }
                        }
                    } else if (previousState != 3) {
                        // First ready since another state: store the duration (0 when unknown),
                        // clear the finished marker and retry count, restore pending tracks, post
                        // DeferredRefreshTask and, once per item with episode metadata, post
                        // ArgTask one second later.
                        VodIntentState data = presenter.playData;
                        ExoPlayerWrapper player = presenter.player;
                        long durationValue;
                        if (player != null) {
                            long duration = player.getDuration();
                            Long knownDuration = duration;
                            if (duration <= 0L || duration == -9223372036854775807L) {
                                knownDuration = null;
                            }
                            if (knownDuration != null) {
                                durationValue = knownDuration;
                            } else {
                                durationValue = 0L;
                            }
                        } else {
                            durationValue = 0L;
                        }
                        data.duration = durationValue;
                        presenter.lastFinishedItem = null;
                        presenter.retryCount = 0;
                        PendingTracks pending = presenter.pendingTracks;
                        if (pending != null) {
                            presenter.pendingTracks = null;
                            TrackInfoItem audio = pending.audio;
                            Pair3 audioEntry = new Pair3(1, audio);
                            TrackInfoItem text = pending.text;
                            // Audio is restored as type 1 and text as type 3; a null wish for
                            // either type is skipped.
                            for (Pair3 entry : Arrays.asList(new Pair3[]{audioEntry, new Pair3(3, text)})) {
                                int type = ((Number) entry.first).intValue();
                                TrackInfoItem wanted = (TrackInfoItem) entry.second;
                                if (wanted == null) {
                                    continue;
                                }
                                List tracks = TrackUtils.getTracks(presenter.player, presenter.trackSelector, type);
                                String key = TrackUtils.getTrackKey(wanted);
                                String label = wanted.label;
                                if (label == null || label.length() <= 0) {
                                    label = null;
                                }
                                List candidates;
                                // Candidates are tracks sharing the wished track's key; when it
                                // has no key, keyless tracks with the same non-empty label; with
                                // neither, nothing is restored.
                                if (key != null) {
                                    ArrayList matching = new ArrayList<>();
                                    candidates = matching;
                                    for (Object track : (Iterable) tracks) {
                                        if (ObjectUtils.areEqual(TrackUtils.getTrackKey((TrackInfoItem) track), key)) {
                                            matching.add(track);
                                        }
                                    }
                                } else if (label != null) {
                                    ArrayList matching = new ArrayList<>();
                                    candidates = matching;
                                    for (Object track : (Iterable) tracks) {
                                        TrackInfoItem info = (TrackInfoItem) track;
                                        if (TrackUtils.getTrackKey(info) == null && ObjectUtils.areEqual(info.label, label)) {
                                            matching.add(track);
                                        }
                                    }
                                } else {
                                    candidates = EmptyLists.INSTANCE;
                                }
                                TrackInfoItem chosen;
                                // Best match: same label and same first video dimension, then same
                                // label, then same first dimension, then the first candidate.
                                // Example: a wish labelled "English" with size 1080 and candidates
                                // ("English", 720) and ("English", 1080) picks the second.
                                if (!candidates.isEmpty()) {
                                    MenuEntry dimensions = wanted.videoSize;
                                    Integer wantedSize;
                                    if (dimensions != null) {
                                        wantedSize = (Integer) dimensions.first;
                                    } else {
                                        wantedSize = null;
                                    }
                                    Iterable iterable = (Iterable) candidates;
                                    Iterator iterator = iterable.iterator();
                                    Object match;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        TrackInfoItem info = (TrackInfoItem) match;
                                        if (!ObjectUtils.areEqual(info.label, label)) {
                                            continue;
                                        }
                                        MenuEntry infoDimensions = info.videoSize;
                                        if (ObjectUtils.areEqual(infoDimensions != null ? (Integer) infoDimensions.first : null, wantedSize)) {
                                            break;
                                        }
                                    }
                                    chosen = (TrackInfoItem) match;
                                    if (chosen == null) {
                                        Iterator labelIterator = iterable.iterator();
                                        Object labelMatch;
                                        do {
                                            if (!labelIterator.hasNext()) {
                                                labelMatch = null;
                                                break;
                                            }
                                            labelMatch = labelIterator.next();
                                        } while (!ObjectUtils.areEqual(((TrackInfoItem) labelMatch).label, label));
                                        chosen = (TrackInfoItem) labelMatch;
                                        if (chosen == null) {
                                            Iterator sizeIterator = iterable.iterator();
                                            Object sizeMatch;
                                            while (true) {
                                                if (!sizeIterator.hasNext()) {
                                                    sizeMatch = null;
                                                    break;
                                                }
                                                sizeMatch = sizeIterator.next();
                                                TrackInfoItem info = (TrackInfoItem) sizeMatch;
                                                if (wantedSize == null) {
                                                    continue;
                                                }
                                                MenuEntry infoDimensions = info.videoSize;
                                                if (infoDimensions != null && ((Number) infoDimensions.first).intValue() == wantedSize.intValue()) {
                                                    break;
                                                }
                                            }
                                            chosen = (TrackInfoItem) sizeMatch;
                                            if (chosen == null) {
                                                chosen = (TrackInfoItem) CollectionUtils.first(candidates);
                                            }
                                        }
                                    }
                                } else {
                                    chosen = null;
                                }
                                if (chosen != null) {
                                    TrackUtils.selectTrack(presenter.player, presenter.trackSelector, type, chosen.id);
                                }
                            }
                        }
                        // A delay of -1 is not positive, so the refresh task is posted at once
                        // rather than delayed.
                        long delay = Integer.valueOf(-1).longValue();
                        DeferredRefreshTask readyTask = new DeferredRefreshTask(presenter);
                        if (delay <= 0L) {
                            ((Handler) Clock.handler.getValue()).post(readyTask);
                        } else {
                            ((Handler) Clock.handler.getValue()).postDelayed(readyTask, delay);
                        }
                        ChapterNode item = presenter.playData.currentItem;
                        // ArgTask is posted once per item, and only for items whose metadata has
                        // episode info.
                        if (item != null && presenter.lastPreloadedItem != item && item.metadata != null
                                && !item.metadata.isEmptyInfo()) {
                            presenter.lastPreloadedItem = item;
                            Clock.postDelayed(StringUtils2.seconds(1), new ArgTask(presenter, item, 26));
                        }
                    }
                    presenter.controller.refresh();
                }

                @Override
                public final void onError(Exception error, Throwable cause) {
                    VodPlayPresenter presenter = VodPlayPresenter.this;
                    // A position under 1 s within 10 s of a resume seek is treated as the seek's
                    // failure, and lastKnownPosition is used instead. Example: position 400 ms
                    // with the seek 2 s ago resumes from lastKnownPosition.
                    long position = presenter.getPlaybackPosition();
                    Long knownPosition = position;
                    if (position < 1000L && presenter.lastSeekTime + 10000L >= System.currentTimeMillis() + Clock.offset) {
                        knownPosition = null;
                    }
                    long resumePosition = knownPosition != null ? knownPosition.longValue() : presenter.lastKnownPosition;
                    ExoPlayerWrapper player = presenter.player;
                    if (player != null) {
                        // The player is stopped without a reset; PlaybackErrorTask runs 500 ms
                        // later and reaches the view holder only through a WeakReference.
                        player.stop(false);
                    }
                    long delay = Integer.valueOf(500).longValue();
                    FrameLayout holder = presenter.views.holder;
                    WeakReference holderRef = holder != null ? new WeakReference<>(holder) : null;
                    PlaybackErrorTask errorTask = new PlaybackErrorTask(holderRef, error, presenter, resumePosition);
                    if (delay <= 0L) {
                        ((Handler) Clock.handler.getValue()).post(errorTask);
                        return;
                    }
                    ((Handler) Clock.handler.getValue()).postDelayed(errorTask, delay);
                }

                @Override
                public final boolean onSelectTracks(TrackChoice failure) {
                    // Track-selection failures go to the custom selector; without one the answer
                    // is false.
                    CustomTrackSelector selector = VodPlayPresenter.this.trackSelector;
                    if (!StringUtils.isNotNull(selector)) {
                        selector = null;
                    }
                    return selector != null && selector.handleTracks(failure, false);
                }
            };
            created.eventDispatcher.addListener(stateListener);
            ExoPlayerWrapper listenedPlayer = this.player;
            if (listenedPlayer != null) {
                listenedPlayer.addListener(new Player.Listener() {
                    @Override
                    public final void onSurfaceSizeChanged(int width, int height) {}

                    @Override
                    public final void onRepeatModeChanged(int repeatMode) {}

                    @Override
                    public final void onVideoSizeChanged(VideoSize size) {
                        // Reports with a zero width or height are ignored; otherwise the display
                        // size is set to the video size and the layout redone.
                        int width = size.width;
                        if (width > 0) {
                            int height = size.height;
                            if (height > 0) {
                                VodPlayPresenter presenter = VodPlayPresenter.this;
                                presenter.videoWidth = width;
                                presenter.videoHeight = height;
                                presenter.videoAspectRatio = size.pixelWidthHeightRatio;
                                presenter.displayWidth = width;
                                presenter.displayHeight = height;
                                presenter.updateVideoLayout();
                            }
                        }
                    }

                    @Override
                    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}

                    @Override
                    public final void onIsLoadingChanged(boolean loading) {}

                    @Override
                    public final void onDeviceVolumeChanged(int volume, boolean muted) {}

                    @Override
                    public final void onVolumeChanged(float volume) {}

                    @Override
                    public final void onMediaMetadataChanged(MediaMetadata metadata) {}

                    @Override
                    public final void onEvents(Player player, Player.Events events) {}

                    public final void onPlaylistMetadataChanged(MediaMetadata metadata) {}

                    @Override
                    public final void onPlaybackParametersChanged(PlaybackParameters params) {}

                    @Override
                    public final void onTimelineChanged(Timeline timeline, int reason) {}

                    @Override
                    public final void onPlayerStateChanged(boolean playWhenReady, int state) {}

                    @Override
                    public final void onPlayerError(ExoPlaybackException error) {}

                    @Override
                    public final void onAvailableCommandsChanged(Player.Commands commands) {}

                    @Override
                    public final void onIsPlayingChanged(boolean playing) {}

                    @Override
                    public final void onSkipSilenceEnabledChanged(boolean enabled) {}

                    @Override
                    public final void onVideoSizeChanged(int width, int height, int rotation, float ratio) {}

                    @Override
                    public final void onSeekProcessed() {}

                    @Override
                    public final void onCues(List<Cue> cues) {
                        VodPlayPresenter presenter = VodPlayPresenter.this;
                        // Cues from the player replace subtitleCues: the field is cleared and the
                        // view shows the new cues directly.
                        presenter.subtitleCues = null;
                        presenter.views.subtitleView.setCues(cues);
                    }

                    @Override
                    public final void onRenderedFirstFrame() {}

                    @Override
                    public final void onPlaybackSuppressionReasonChanged(int reason) {}

                    @Override
                    public final void onAudioSessionIdChanged(int sessionId) {}

                    @Override
                    public final void onShuffleModeEnabledChanged(boolean enabled) {}

                    @Override
                    public final void onStaticMetadataChanged(List<Metadata> metadata) {}

                    @Override
                    public final void onPlaybackStateChanged(int state) {}

                    @Override
                    public final void onLoadingChanged(boolean loading) {}

                    @Override
                    public final void onMetadata(Metadata metadata) {}

                    @Override
                    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

                    @Override
                    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                            Player.PositionInfo newPosition, int reason) {}

                    @Override
                    public final void onDeviceInfoChanged(DeviceInfo info) {}

                    @Override
                    public final void onMediaItemTransition(MediaItem entry, int reason) {}
                });
            }
            // The surface is attached before loadMedia so the first frames have a target.
            ExoPlayerWrapper surfacePlayer = this.player;
            if (surfacePlayer != null) {
                surfacePlayer.setVideoSurfaceView(views.surfaceView);
            }
            loadMedia(true);
        } else {
            // An existing player is only resumed; the media is not reloaded.
            current.setPlayWhenReady(true);
        }
        controller.show();
    }

    /**
     * The confirm key on the player: a stepped seek still pending is held off (its apply task is
     * posted again), so the panel the key opens shows the target before the seek runs.
     */
    public final void onSelectKey() {
        // Does nothing when no stepped seek is pending.
        if (timeRange != null) {
            scheduleControlsHide();
        }
    }

    /** Whether a stepped seek is pending (timeRange is cleared once DispatchRunnable16 applies it). */
    public final boolean isSeekActive() {
        return timeRange != null;
    }

    public final void scheduleControlsHide() {
        // Posts through wakeLock, sharing its queue with the other delayed UI tasks; earlier posts
        // are not removed.
        Handler handler = this.wakeLock;
        // The UiHandler is used as the Handler here. The stepped seek is applied after 1,030 ms.
        handler.postDelayed(new DispatchRunnable16(10, this), 1030L);
    }

    public final void seekTo(long position) {
        // While casting with an active session, only a Renderer renderer accepts seeks; others
        // ignore them and nothing falls back to the local player.
        if (stopped) {
            PlaybackController playback = DeviceRegistry.playback;
            if (playback != null) {
                if (!CastManager.isActiveSession()) {
                    playback = null;
                }
                if (playback != null) {
                    if (!(playback.renderer instanceof Renderer)) {
                        return;
                    }
                    // The position is stored, with negatives clamped to 0, before the remote seek
                    // runs on the main thread, so getPlaybackPosition reports the target right
                    // away.
                    playback.position = position >= 0L ? position : 0L;
                    Clock.runOnMain(new SeekTask(playback, position, 0));
                    return;
                }
            }
        }
        BasePlayer player = this.player;
        // Without a cast session the seek goes to the local player, if one exists.
        if (player != null) {
            player.seekTo(position);
        }
    }

    public final void showStreamInfo() {
        // Builds "Video: mime, width×height, fps fps" and "Audio: mime, channels ch, rate Hz" from
        // the current formats, e.g. "Video: video/avc, 1920×1080, 25.0 fps", joins the available
        // ones with a newline, and toasts only when at least one exists.
        ExoPlayerWrapper player = this.player;
        String audioInfo = null;
        Format videoFormat;
        if (player != null) {
            videoFormat = player.getVideoFormat();
        } else {
            videoFormat = null;
        }
        Format audioFormat;
        if (player != null) {
            audioFormat = player.getAudioFormat();
        } else {
            audioFormat = null;
        }
        String videoInfo = videoFormat != null ? "Video: " + videoFormat.sampleMimeType + ", " + videoFormat.width + "\u00d7"
                + videoFormat.height + ", " + videoFormat.frameRate + " fps" : null;
        if (audioFormat != null) {
            String codec = audioFormat.sampleMimeType;
            int channels = audioFormat.channelCount;
            int sampleRate = audioFormat.sampleRate;
            audioInfo = StringBuilders.appendWithSuffix(
                    new StringBuilder("Audio: ").append(codec).append(", ").append(channels).append("ch, "), sampleRate, "Hz");
        }
        Collection lines = ArraysKt.filterNotNull(new String[]{videoInfo, audioInfo});
        if (!lines.isEmpty()) {
            String text = CollectionUtils.joinToString(lines, "\n", null, null, null, 62);
            UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, text);
        }
    }

    public final void showNextEpisodePrompt(ChapterNode current, ChapterNode next, String deviceName, boolean autoPlayOnEnd,
            kotlin.jvm.functions.Function0<Unit> onCancel) {
        // Fills and shows the Next panel. next.metadata must be non-null: its prefix, episode
        // number and poster URL fill the prompt. The play-now and cancel buttons are rebuilt each
        // call and focus moves to play now.
        ChannelSettings controller = this.controller;
        String providerSuffix = "";
        String caption;
        // A cast device name selects the send-to-TV caption with that name formatted in; otherwise
        // the plain next-episode caption.
        if (deviceName != null) {
            caption = String.format(App.instance.getString(R.string.send_to_tv_next),
                    Arrays.copyOf(new Object[]{deviceName}, 1));
        } else {
            caption = App.instance.getString(R.string.vod_play_next_episode);
        }
        // " · " plus the provider name is appended only when the next item comes from another
        // provider whose account has a non-empty name.
        Account2 settings = AccountManager.findAccountById(next.providerId, true);
        if (settings != null) {
            if (current != null && next.providerId == current.providerId) {
                settings = null;
            }
            if (settings != null) {
                providerSuffix = settings.name != null && !settings.name.isEmpty() ? " \u00b7 " + settings.name : "";
            }
        }
        String fullCaption = caption.concat(providerSuffix);
        // Premium installs get a 10,000 ms countdown; others get none, and the countdown bar is
        // left INVISIBLE (4).
        Long countdown = 10000L;
        if (!App.instance.isPremium()) {
            countdown = null;
        }
        PlayNextCallback playNext = new PlayNextCallback(deviceName, onCancel, autoPlayOnEnd, this, next);
        ProgressBar countdownBar = controller.countdownBar;
        ViewGroup buttons = controller.nextButtons;
        Activity activity = controller.activity;
        ((TextView) activity.findViewById(R.id.vod_play_next_caption)).setText(fullCaption);
        ((TextView) activity.findViewById(R.id.vod_play_next_title)).setText(next.metadata.prefix);
        String subtitle = next.metadata.formatEpisodeNumber();
        TextView subtitleView = (TextView) activity.findViewById(R.id.vod_play_next_sub);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle != null && subtitle.length() != 0 ? 0 : 8);
        ImageView poster = (ImageView) activity.findViewById(R.id.vod_play_next_poster);
        poster.setVisibility(next.metadata.posterUrl != null ? 0 : 8);
        String posterUrl = next.metadata.posterUrl;
        // A poster URL is loaded through Coil with a crossfade; without one, dispose cancels any
        // earlier request bound to that view.
        if (posterUrl != null) {
            ImageLoader loader = ImageLoaderHolder.get(poster.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(poster.getContext());
            request.data(posterUrl);
            request.target(poster);
            request.crossfade(true);
            loader.enqueue(request.build());
        } else {
            coil.util.CoilUtils.dispose(poster);
        }
        buttons.removeAllViews();
        View playNowButton = controller.addButton(buttons, R.id.vod_next_play, 1033);
        String playNowText = App.instance.getString(R.string.vod_play_now);
        ((TextView) playNowButton.findViewById(R.id.vod_btn_text)).setText(playNowText);
        playNowButton.setOnClickListener(new PlayNowClickListener(playNext, controller, 5));
        View cancelButton = controller.addButton(buttons, R.id.vod_next_cancel, 341);
        String cancelText = App.instance.getString(R.string.vod_play_cancel);
        ((TextView) cancelButton.findViewById(R.id.vod_btn_text)).setText(cancelText);
        cancelButton.setOnClickListener(new ClickDispatcher2(onCancel, controller, 7));
        // The panel keeps the cancel and play-next actions so the ended handler and
        // maybeShowNextEpisodePrompt can run or drop them later.
        controller.cancelAction = new ActionRunner(onCancel, controller, 29);
        controller.playNextAction = new PlayNextAction(playNext, controller, 1);
        controller.setState(PanelState.Next);
        controller.autoPlayOnEnd = autoPlayOnEnd;
        controller.countdownEnabled = countdown != null;
        controller.countdownMillis = countdown != null ? countdown.longValue() : 0L;
        playNowButton.requestFocus();
        countdownBar.setVisibility(countdown != null ? 0 : 4);
        // The bar animation and AutoPlayNextTask are armed only with a countdown and outside
        // auto-play mode; each arming bumps countdownGeneration and passes the new number to the
        // task.
        if (countdown != null && !autoPlayOnEnd) {
            int generation = ++controller.countdownGeneration;
            ObjectAnimator animator = ObjectAnimator.ofInt(countdownBar, "progress", new int[]{0, countdownBar.getMax()});
            animator.setDuration(countdown);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            controller.countdownAnimator = animator;
            Handler handler = controller.presenter.wakeLock;
            handler.postDelayed(new AutoPlayNextTask(controller, generation, playNext), countdown.longValue());
        }
    }

    public final void showSleepTimerMenu() {
        DialogBuilder dialog = new DialogBuilder(14, null, App.instance.getString(R.string.sleep_timer), false);
        // Entry null is the default, labelled with the setting's minutes or never when that is -1;
        // -1 is never; others are labelled in hours and minutes, so 90 gives 1 and 30 and 10 gives
        // 0 and 10 with the hour and minute labels.
        for (Integer minutes : Arrays.asList(new Integer[]{null, 10, 15, 20, 30, 45, 60, 90, 120, 150, 180, 210, 240,
                270, 300, -1})) {
            String label;
            if (minutes == null) {
                int defaultMinutes = (int) AppSettings.sleepTimer.getLong(true);
                if (defaultMinutes == -1) {
                    String byDefault = App.instance.getString(R.string.by_default);
                    label = byDefault + " (" + App.instance.getString(R.string.never) + ")";
                } else {
                    String byDefault = App.instance.getString(R.string.by_default);
                    label = byDefault + " (" + defaultMinutes + " " + App.instance.getString(R.string.minutes) + ")";
                }
            } else if (minutes.intValue() == -1) {
                label = App.instance.getString(R.string.never);
            } else {
                int hours = minutes.intValue() / 60;
                String hoursText = App.instance.getString(R.string.hours);
                int restMinutes = minutes.intValue() % 60;
                String minutesText = App.instance.getString(R.string.minutes);
                label = new StringBuilder().append(hours).append(" ").append(hoursText).append(", ")
                        .append(restMinutes).append(" ").append(minutesText).toString();
            }
            // The checked entry is the one equal to sleepTimerMinutes; choosing an entry runs
            // SwitchAction2 with its minutes.
            DialogBuilder.addItem(dialog, label, null, null, false, false, null, null, null, null, null,
                    ObjectUtils.areEqual(sleepTimerMinutes, minutes), false, null, null, false, null, null, null,
                    new SwitchAction2(this, minutes, 28), 523262);
        }
        dialog.show(activity);
    }

    public final void loadMedia(boolean resume) {
        // While casting, a pending cast device that connects takes over and nothing loads locally.
        boolean casting = stopped;
        CastManager.Callback callbacks = sourceProvider;
        if (casting) {
            if (CastManager.connectPendingDevice(callbacks)) {
                return;
            }
        }
        String url = playData.url;
        Integer startPosition = 0;
        // Per-load state is reset so progress reports, retries and next-episode prompts start
        // fresh for this URL.
        resumeState = new Pair3(url, startPosition);
        retryCount = 0;
        lastFinishedItem = null;
        nextPromptItem = null;
        queuedNextItem = null;
        ChapterNode item = playData.currentItem;
        // A chapter item's start is reported to MediaIndexCache, each registered PlaybackListener
        // gets a PlaybackStartedTask, and the cast helper is told about the media.
        if (item != null) {
            MediaIndexCache.reportStart(null, null, item, 3);
            for (PlaybackListener listener : PlaybackListeners.listeners) {
                AppState2.execute(AppState2.INSTANCE, new PlaybackStartedTask(listener, item, 8));
            }
            unnamed.CastHelper.castToRemote(callbacks, true);
        }
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            // The source is set, prepared and set to play in that order, each step skipped when
            // there is no player.
            player.setMediaSource(getPlaybackInfoRequest("?"));
        }
        ExoPlayerWrapper preparedPlayer = this.player;
        if (preparedPlayer != null) {
            preparedPlayer.prepare();
        }
        ExoPlayerWrapper playingPlayer = this.player;
        if (playingPlayer != null) {
            playingPlayer.setPlayWhenReady(true);
        }
        // A recording resumes from RecordingStore's watched seconds only when they exceed 30.
        if (resume) {
            if (playData.currentItem == null) {
                String recordingId = playData.recordingId;
                if (recordingId != null) {
                    Recording recording = RecordingStore.findById(recordingId);
                    Integer savedPosition;
                    if (recording != null) {
                        int position = recording.watchedSeconds;
                        savedPosition = position;
                        if (position <= 0) {
                            savedPosition = null;
                        }
                    } else {
                        savedPosition = null;
                    }
                    if (savedPosition != null) {
                        int seconds = savedPosition;
                        if (seconds > 30) {
                            // lastSeekTime is stamped before seeking, so an end or error within 10
                            // s counts as the seek's. The seek lands one second early: 125 watched
                            // seconds gives 124,000 ms.
                            lastSeekTime = System.currentTimeMillis() + Clock.offset;
                            BasePlayer seekPlayer = this.player;
                            if (seekPlayer != null) {
                                seekPlayer.seekTo((seconds - 1) * 1000L);
                            }
                        }
                    }
                }
            }
        }
        if (resume) {
            ChapterNode currentItem = playData.currentItem;
            if (currentItem != null) {
                // A chapter item's resume is handled by BackgroundTask2 on AppState2.
                AppState2.execute(AppState2.INSTANCE, new BackgroundTask2(currentItem, this, 24));
            }
        }
    }

    public final void openItem(ChapterNode item, boolean skipProgressReport, boolean autoNext) {
        // Saves the current position (mask 3) unless skipped, logs an analytics event when the
        // item differs from the one playing, then switches through SwitchTask3 on AppState2.
        if (!skipProgressReport) {
            reportProgress(this, null, 3);
        }
        if (!ObjectUtils.areEqual(playData.currentItem, item)) {
            Analytics.event("vod_auto_next");
        }
        AppState2.execute(AppState2.INSTANCE, new SwitchTask3(item, this, autoNext));
    }

    /** Stops the player and loads the playing item again; resume keeps its position. */
    public final void resetAndLoad(boolean resume) {
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            // Progress is saved only while wakeLock is not paused, the same gate releasePlayer
            // uses; the player is then stopped without a reset and the media loaded again.
            if (!wakeLock.isPaused()) {
                reportProgress(this, null, 3);
            }
            player.stop(false);
        }
        loadMedia(resume);
    }

    public final void releasePlayer() {
        // Saves progress (mask 3) while not paused, pauses wakeLock, then stops and releases the
        // player and drops it; the next startPlayback builds a fresh player. With no player only
        // wakeLock is paused.
        if (this.player != null) {
            if (!wakeLock.isPaused()) {
                reportProgress(this, null, 3);
            }
        }
        wakeLock.setPaused(true);
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.stop(false);
        }
        ExoPlayerWrapper releasedPlayer = this.player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        this.player = null;
    }

    public final void togglePlayPause() {
        // The cast session gets the toggle first; only when it declines is the local playWhenReady
        // flipped.
        if (!CastManager.togglePlayPause()) {
            ExoPlayerWrapper player = this.player;
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        }
        lastUserInteraction = System.currentTimeMillis() + Clock.offset;
        controller.onPlayPause();
        // If playback is now active while the panel shows, the panel is set to hide 2,000 ms from
        // now.
        if (isPlaybackActive()) {
            ChannelSettings panelController = this.controller;
            if (panelController.state == PanelState.Panel) {
                panelController.hideAt = System.currentTimeMillis() + Clock.offset + 2000L;
            }
        }
        controller.refresh();
    }

    public final void updateControlsProgress() {
        // Shows the controls and sets the seek marker to the current position plus
        // TimeoutUtils.computeTimeoutMillis of the pending offset, e.g. 120,000 plus 30,000 gives
        // 150,000; with no pending step the marker is cleared with null.
        Long seekTarget = null;
        controller.show();
        ChannelSettings progressController = this.controller;
        SeekSteps offset = timeRange;
        if (offset != null) {
            long position = getPlaybackPosition();
            seekTarget = TimeoutUtils.computeTimeoutMillis(offset) + position;
        }
        progressController.setSeekTarget(seekTarget);
    }

    /**
     * The player screen's views plus volume, brightness and HUD state; it belongs to one presenter
     * and reads settings and the audio service through it.
     */
    public final class PlayerViews {
        public final FrameLayout holder;
        public final SurfaceView surfaceView;
        public final SubtitleView subtitleView;
        public final TextView clockView;
        public final FrameLayout topLayer;
        public final TextView qualityText;
        public final VerticalSeekBar brightnessBar;
        public final VerticalSeekBar volumeBar;
        public final HudInfoView hudView;
        public final View lockIcon;
        public final View pauseIcon;
        public final boolean softwareVolume;
        public final AtomicInteger brightnessGeneration;
        public final AtomicInteger volumeGeneration;
        public final AtomicInteger hudGeneration;

        /**
         * Looks up each view in the activity, adds a top-start stack with lock and pause icons to
         * the holder, sets up the brightness and volume bars and wires gestures on the click
         * catcher.
         */
        public PlayerViews() {
            VodPlayActivity activity = VodPlayPresenter.this.activity;
            this.holder = (FrameLayout) activity.findViewById(R.id.vod_play_holder);
            surfaceView = (SurfaceView) activity.findViewById(R.id.vod_play_surface);
            subtitleView = (SubtitleView) activity.findViewById(R.id.vod_play_subtitles);
            CastProxy castButton = (CastProxy) activity.findViewById(R.id.btn_send_chrome_cast);
            clockView = (TextView) activity.findViewById(R.id.current_time_overlay);
            topLayer = (FrameLayout) activity.findViewById(R.id.screen_top_layer);
            qualityText = (TextView) activity.findViewById(R.id.stream_quality_text);
            brightnessBar = (VerticalSeekBar) activity.findViewById(R.id.seek_bar_brightness);
            volumeBar = (VerticalSeekBar) activity.findViewById(R.id.seek_bar_volume);
            hudView = (HudInfoView) activity.findViewById(R.id.hud_info);
            StackedIconView icons = new StackedIconView(activity);
            UiHelper ui = UiHelper.instance;
            icons.setItemSizePx(UiHelper.dpToPx(32));
            icons.setItemPaddingPx(UiHelper.dpToPx(2));
            icons.setAlpha(0.6F);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 8388659;
            this.holder.addView(icons, params);
            lockIcon = StackedIconView.addIcon(icons, "lock", 831, null, null, null, 56);
            pauseIcon = StackedIconView.addIcon(icons, "pause", 995, null, null, null, 56);
            // softwareVolume is read once here; showVolume uses this copy, while adjustVolume and
            // the mute action read the setting on each call.
            boolean useSoftwareVolume = softwareVolume = AppSettings.softwareVolume.getBoolean(true);
            // Each counter starts at 1; fadeOut bumps the one it is given and its end handler
            // hides the bar only when that number is still the latest.
            brightnessGeneration = new AtomicInteger(1);
            volumeGeneration = new AtomicInteger(1);
            hudGeneration = new AtomicInteger(1);
            qualityText.setText("");
            brightnessBar.setAlpha(0.0F);
            // The brightness bar spans 0 to 255 and starts at the system brightness, or 0 when the
            // setting cannot be read.
            brightnessBar.setMax(255);
            ContentResolver contentResolver = App.instance.getContentResolver();
            int brightness = 0;
            try {
                brightness = Settings.System.getInt(contentResolver, "screen_brightness");
            } catch (Exception e) {}
            brightnessBar.setProgress(brightness);
            brightnessBar.setListener(new BrightnessListener(this, VodPlayPresenter.this));
            brightnessBar.setAlpha(0.0F);
            int maxVolume;
            // Software volume uses the stored 0 to 100 level; system volume uses 0 to the music
            // stream maximum, with DispatchTask run on AppState2 with the audio manager and these
            // views.
            if (useSoftwareVolume) {
                maxVolume = 100;
                volumeBar.setProgress(AppSettings.getInt("121", 100));
            } else {
                AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                AppState2.execute(AppState2.INSTANCE, new DispatchTask(audioManager, this, 28));
                maxVolume = audioManager.getStreamMaxVolume(3);
            }
            volumeBar.setMax(maxVolume);
            volumeBar.setListener(new VolumeSeekListener(this, VodPlayPresenter.this));
            // The detector hands actions to processAction through ReferenceInvoker and other
            // gestures to the presenter's tap, scroll and long-press handlers.
            GestureDetector detector = GestureUtils.createDetector(activity, new PresenterCallback(VodPlayPresenter.this, 0),
                    new ReferenceInvoker(1, VodPlayPresenter.this, VodPlayPresenter.class, "processAction",
                    "processAction(Lunnamed/KeyCode;)Z", 0), null,
                    new ActionTask2(12, VodPlayPresenter.this),
                    new ScrollGestureHandler(15, VodPlayPresenter.this), null, 72);
            View clickCatcher = activity.findViewById(R.id.click_catcher);
            TapHandler tapHandler = new TapHandler(3, VodPlayPresenter.this);
            GestureTouchListener mainListener = GestureUtils.createTouchListener(detector, tapHandler,
                    new LongPressHandler(20, VodPlayPresenter.this));
            View.OnTouchListener listener = mainListener;
            boolean secondaryEnabled = PlayerGestures.isEnabled();
            GestureTouchListener secondaryListener;
            if (secondaryEnabled) {
                secondaryListener = GestureUtils.createTouchListener(
                        (GestureDetector) activity.uiManager.gestureDetector.getValue(), tapHandler, null);
            } else {
                secondaryListener = null;
            }
            // With the secondary touch mode enabled, a ConditionalTouchListener gives touches to the
            // portrait panel's detector while its overlay shows, else to the main one. Otherwise the
            // main listener alone is used.
            clickCatcher.setOnTouchListener(secondaryListener != null
                    ? new ConditionalTouchListener(secondaryListener, mainListener, VodPlayPresenter.this) : listener);
            // The clock overlay is styled for its mode in every case but made visible only for a
            // non-zero mode.
            int clockMode = AppSettings.clockOverlay.getInt();
            VideoResizeUtils.styleTextOverlay(clockView, clockMode);
            Integer boxedClockMode = clockMode;
            if ((clockMode != 0 ? boxedClockMode : null) != null) {
                clockView.setVisibility(0);
            }
            // The cast button is hidden (GONE) when casting is unsupported, otherwise handed to
            // CastManager.
            if (!UiHelper.supportsCast(ui)) {
                if (castButton != null) {
                    castButton.setVisibility(8);
                }
            } else {
                CastManager.attachButton(activity, castButton);
            }
            SubtitleStyler.applyStyle(activity, subtitleView);
        }

        public static void fadeOut(VerticalSeekBar bar, AtomicInteger generation) {
            // Each call takes a new generation number and fades the bar from opaque over 1,000 ms.
            // Example: fade A gets 2 and fade B then gets 3; when A ends it sees 3, not 2, and
            // leaves the alpha alone.
            int current = generation.incrementAndGet();
            bar.clearAnimation();
            bar.setAlpha(1.0F);
            Animation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(1000L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation ended) {
                    if (generation.get() == current) {
                        bar.setAlpha(0.0F);
                    }
                }

                @Override
                public final void onAnimationRepeat(Animation repeated) {}

                @Override
                public final void onAnimationStart(Animation started) {}
            });
            bar.startAnimation(animation);
        }

        public final void showVolume() {
            // Reads level and maximum from the stored setting (maximum 100) or the music stream; a
            // SecurityException shows nothing.
            Pair3 volume;
            try {
                if (softwareVolume) {
                    Integer currentVolume = AppSettings.getInt("121", 100);
                    Integer maxVolume = 100;
                    volume = new Pair3(currentVolume, maxVolume);
                } else {
                    AudioManager audioManager = (AudioManager) VodPlayPresenter.this.activity.getSystemService("audio");
                    Integer currentVolume = audioManager.getStreamVolume(3);
                    Integer maxVolume = audioManager.getStreamMaxVolume(3);
                    volume = new Pair3(currentVolume, maxVolume);
                }
            } catch (SecurityException e) {
                return;
            }
            int current = ((Number) volume.first).intValue();
            int max = ((Number) volume.second).intValue();
            volumeBar.setProgress(current);
            String label = App.instance.getString(R.string.hud_short_volume);
            // The percentage is rounded and the divisor kept at least 1: 7 of 15 gives 46.67,
            // shown as 47, and a zero maximum cannot divide by zero.
            Integer percent = MathUtils.roundToInt(current * 100.0 / Math.max(1, max));
            HudInfoView hud = hudView;
            hud.showText(label, percent);
            // The HUD hide task runs 2,000 ms later with a fresh generation number and only a weak
            // reference to the HUD view.
            int generation = hudGeneration.incrementAndGet();
            long delay = (long) (2 * 1000.0);
            WeakReference reference = new WeakReference<>(hud);
            ViewAttachedCheck hideTask = new ViewAttachedCheck(reference, this, generation);
            if (delay <= 0L) {
                ((Handler) Clock.handler.getValue()).post(hideTask);
                return;
            }
            ((Handler) Clock.handler.getValue()).postDelayed(hideTask, delay);
        }
    }

    /** The aspect mode (1 to 6, see VideoResizeUtils) the default-aspect setting holds as a number; 1 (fit) when it holds none. */
    private static int parseAspectMode(String mode) {
        try {
            // A value outside 1 to 6 gives 1, as does any parse failure: " 4 " gives 4, "9" gives
            // 1, and null fails on trim with an exception caught as RuntimeException, giving 1.
            int value = Integer.parseInt(mode.trim());
            return value >= 1 && value <= 6 ? value : 1;
        } catch (RuntimeException e) {
            return 1;
        }
    }
}
