/*
 * Runs one player for the surrounding player screen. setup builds the player, the track selector
 * and an optional time-shift processor, and registers listeners. openUrl, openStream and retries
 * load sources through MediaSourceBuilder. The other methods report position, speed, tracks,
 * volume and stream details. Playback calls do nothing until setup has created a player and again
 * after release clears it. Player errors become a user message, a restart of a live stream, or a
 * retry with another source type. sourceState keeps the current type and the types already tried,
 * so the hls/ts fallback is not repeated while that state lasts.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.collections.EmptySet;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.ColorInfo;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.security.cert.CertPathValidatorException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.player.PlaybackController;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Wraps one player instance and maps the abstract player contract onto it. Most methods return
 * early or fall back to a default while player is null.
 */
public final class ExoPlayerAdapter extends AbstractPlayer {
    /**
     * Null until setup and again after release. hasPlayer, isPlaying and the playback calls all
     * depend on it.
     */
    public ExoPlayerWrapper player;
    /**
     * The group array last handled by the dispatcher's onTracksChanged. The unsupported-track
     * check runs only when a new array differs from this one by identity.
     */
    public TrackGroupArray lastTrackGroups;

    /**
     * Set with the player in setup and cleared in release. It carries the blocked-track key sets
     * that openUrl fills and the overrides that selectTrack writes.
     */
    public CustomTrackSelector trackSelector;

    /**
     * Null when the channel's tun attribute is missing or 0, TRUE when it is 1, and FALSE for any
     * other value. reuseFor compares against it and canSeek reads it.
     */
    public Boolean tunneled;
    /**
     * TRUE when the channel's soundSoft attribute is TRUE at setup. It asks the factory for audio
     * processing, and reuseFor requires a new channel to match it.
     */
    public boolean soundSoft;
    /**
     * Non-null only when the factory supplied a processor. Its presence alone decides
     * isTimeShiftAvailable and lets canSeek return true.
     */
    public TempoAudioProcessor timeShiftState;
    /**
     * Baseline that getPosition subtracts. It is cleared on every open and on reuse, then captured
     * on the first getPosition call while time shift is available.
     */
    public Long startPosition;
    /**
     * Per-stream gain that applyVolume multiplies by the global volume. toggleMute treats 0 or
     * less as muted.
     */
    public float volume;
    /**
     * Holds the current source type tag and the set of types already tried, which the format
     * fallbacks in onError read and extend.
     */
    public SourceState sourceState;


    public final SubtitleView subtitleView;
    public MediaSessionCompat mediaSession;
    public MediaSessionHelper mediaSessionHelper;

    /**
     * The base class gets the shared holder's surface holder and a surface from it. The shared
     * views are then reset for this player.
     */
    public ExoPlayerAdapter(PlayerState state) {
        super(state,
                ((PlayerSurfaceHolder) state.holder.getValue()).surfaceHolder,
                ((PlayerSurfaceHolder) state.holder.getValue()).obtainSurface());
        Logger5 holder = state.holder;
        PlayerSurfaceHolder views = (PlayerSurfaceHolder) holder.getValue();
        SubtitleView subtitles = views.subtitleView;
        // Removes the surfaces already attached to the shared holder. It hides the shutter and
        // overlay views (8 is View.GONE), then clears the subtitle view and makes it visible (0 is
        // View.VISIBLE).
        views.removeSurfaces();
        View shutter = views.shutterView;
        if (shutter != null) {
            shutter.setVisibility(8);
        }
        subtitles.setCues(null);
        subtitles.setVisibility(0);
        View overlay = views.overlayView;
        if (overlay != null) {
            overlay.setVisibility(8);
        }
        this.subtitleView = ((PlayerSurfaceHolder) holder.getValue()).subtitleView;
        // Mask 3 has bit 1 set, so the type starts null and no types are marked tried.
        this.sourceState = new SourceState(null, 3);
        this.volume = 1.0F;
    }


    /**
     * The applied volume is the product of the two levels. For example, 0.8 here with a global 0.5
     * gives 0.4. With no player nothing is applied, so a volume set before setup takes effect only
     * on the next call.
     */
    public final void applyVolume() {
        ExoPlayerWrapper player = this.player;
        if (player == null) return;
        player.setVolume(this.volume * PlaybackController.volume);
    }
    /**
     * Maps the source's class to a tag: HLS to hls, progressive to ts, DASH to mpd, and any other
     * source or null to null. Mask 2 has bit 1 clear, so the tag is kept. The new SourceState also
     * starts with an empty triedTypes set.
     */
    public final void updateSourceType(MediaSource source) {
        String type = null;
        if (source instanceof HlsMediaSource) {
            type = "hls";
        } else if (source instanceof ProgressiveMediaSource) {
            type = "ts";
        } else if (source instanceof DashMediaSource) {
            type = "mpd";
        }
        this.sourceState = new SourceState(type, 2);
    }

    /**
     * Pauses the player and hands a deferred task the current loadId, the player and the target
     * format. The error text is shown only when it is non-null and the showUnsupportedNotice
     * preference reads false. Without a player nothing is queued.
     */
    public final void retryWithFormat(final String format, String error) {
        ExoPlayerWrapper player = this.player;
        if (player == null) return;
        if (error != null && !Prefs.showUnsupportedNotice.getBoolean(true)) {
            UiHelper.showMessageNoDuration(UiHelper.instance, this.playerState.activity, error);
        }
        player.setPlayWhenReady(false);
        final int id = this.loadId;
        AppState2.execute(AppState2.instance, new DelayedTask2(this, id, player, format));
    }

    /**
     * Returns null when there is no player, no audio format, or a language of null or und (the
     * undetermined code).
     */
    @Override
    public final String getAudioLanguage() {
        ExoPlayerWrapper player = this.player;
        if (player == null) return null;
        Format format = player.getAudioFormat();
        if (format == null) return null;
        String lang = format.language;
        if (lang == null || lang.equals("und")) return null;
        return lang;
    }

    /**
     * Opens a URL with the source-type hint "?". The player is paused and inactive while the new
     * source is prepared. Then the channel's blocked-track lists and the volume are applied before
     * the player is activated again.
     */
    @Override
    public final void openUrl(String url) {
        ExoPlayerAdapter adapter = this;
        adapter.startPosition = null;
        PlayerState playerState = adapter.playerState;
        MediaSource source = MediaSourceBuilder.createMediaSource(playerState.activity, url, "?", playerState.channel, null, null, null, adapter, 112);
        ExoPlayerWrapper player = adapter.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        ExoPlayerWrapper player2 = adapter.player;
        if (player2 != null) {
            player2.setActive(false);
        }
        // Runs after the source is built. It replaces sourceState, so types tried by earlier
        // retries are forgotten.
        adapter.updateSourceType(source);
        // The player state decides whether playback starts at once or the source is only prepared.
        // prepare() follows in both cases.
        if (adapter.playerState.shouldPlayWhenReady()) {
            ExoPlayerWrapper player3 = adapter.player;
            if (player3 != null) {
                player3.prepareAndPlay(source);
            }
        } else {
            ExoPlayerWrapper player4 = adapter.player;
            if (player4 != null) {
                player4.prepareOnly(source);
            }
        }
        CustomTrackSelector trackSelector = adapter.trackSelector;
        // When isNotNull rejects the selector, all blocked-track handling below is skipped.
        if (!StringUtils.isNotNull(trackSelector)) {
            trackSelector = null;
        }
        CustomTrackSelector trackSelector2 = trackSelector;
        if (trackSelector2 != null) {
            // Clear the blocked track keys before applying the channel's own lists
            Set emptyKeys = EmptySet.INSTANCE;
            trackSelector2.applyVideoSizeKeys(emptyKeys);
            trackSelector2.videoKeys = emptyKeys;
            trackSelector2.audioKeys = emptyKeys;
            String stringExtra = adapter.playerState.channel.getStringExtra("bl-vt");
            if (stringExtra != null) {
                // Parsed into a pair: first the video positions, then the video sizes.
                Pair3 tracks = CommonUtils.parseIndexAndSizeSets(stringExtra);
                Set video = (Set) tracks.first;
                Set sizes = (Set) tracks.second;
                // An empty parsed set leaves the cleared keys in place, so an extra that parses to
                // nothing blocks no tracks.
                if (!((Collection) sizes).isEmpty()) {
                    trackSelector2.applyVideoSizeKeys(sizes);
                }
                if (!((Collection) video).isEmpty()) {
                    trackSelector2.videoKeys = video;
                }
            }
            // The bl-at extra blocks audio tracks by index in the same way.
            String stringExtra2 = adapter.playerState.channel.getStringExtra("bl-at");
            if (stringExtra2 != null) {
                Set audioTracks = CommonUtils.parseIndexSet(stringExtra2);
                if (!((Collection) audioTracks).isEmpty()) {
                    trackSelector2.audioKeys = audioTracks;
                }
            }
        }
        ExoPlayerWrapper player4 = adapter.player;
        if (player4 != null) {
            player4.prepare();
        }
        // With normalization on, the volume comes from integer setting 121 read as a percent, so
        // 80 gives 0.8 and the default 100 gives 1.0. With it off, the previous volume is kept.
        if (Prefs.normalizeVolume.getBoolean(true)) {
            adapter.volume = ((float) AppSettings.getIntPref("121", 100)) / 100.0f;
        }
        adapter.applyVolume();
        ExoPlayerWrapper player5 = adapter.player;
        if (player5 != null) {
            // Activation comes last, after source, tracks and volume are in place.
            player5.setActive(true);
        }
    }

    /**
     * The player is active exactly when the screen is not in the background.
     */
    @Override
    public final void setInBackground(boolean background) {
        super.setInBackground(background);
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.setActive(!background);
        }
    }

    @Override
    public final void seekTo(long position) {
        com.google.android.exoplayer2.BasePlayer player = this.player;
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Same order as openUrl: pause, build, deactivate, prepare, activate. It sets no blocked
     * tracks and does not change the volume. startPosition is reset so getPosition takes a new
     * baseline.
     */
    @Override
    public final void openStream(String url) {
        ExoPlayerAdapter adapter = this;

        adapter.startPosition = null;
        ExoPlayerWrapper player = adapter.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        PlayerState playerState = adapter.playerState;
        MediaSource source = MediaSourceBuilder.createMediaSource(playerState.activity, url, "?",
                playerState.channel, null, null, null, adapter, 112);

        ExoPlayerWrapper player2 = adapter.player;
        if (player2 != null) {
            player2.setActive(false);
        }

        updateSourceType(source);
        if (!playerState.shouldPlayWhenReady()) {
            ExoPlayerWrapper player3 = adapter.player;
            if (player3 != null) {
                player3.prepareOnly(source);
            }
        } else {
            ExoPlayerWrapper player4 = adapter.player;
            if (player4 != null) {
                player4.prepareAndPlay(source);
            }
        }

        ExoPlayerWrapper player5 = adapter.player;
        if (player5 != null) {
            player5.prepare();
        }

        ExoPlayerWrapper player6 = adapter.player;
        if (player6 != null) {
            player6.setActive(true);
        }

    }

    /**
     * Does nothing if a player already exists. Otherwise it reads the channel's soundSoft, tun and
     * audioDelay attributes, builds the player and wires both listeners. It may also create a
     * media session. The first-frame and error handlers post their tasks to the main handler.
     */
    @Override
    public final void setup() {
        PlayerState state = this.playerState;
        if (this.player != null) return;
        SubtitleStyler.applyStyle(state.activity, this.subtitleView);
        Channel settings = state.channel.getEpgProgram();
        this.soundSoft = Equality.areEqual((Boolean) settings.attributes.get("soundSoft"), Boolean.TRUE);
        // A missing tun attribute counts as 0, and 0 becomes a null tunneled value. For example,
        // tun 1 gives TRUE and tun 2 gives FALSE.
        Integer tunneling = (Integer) settings.attributes.get("tun");
        int tunnelingValue;
        if (tunneling != null) {
            tunnelingValue = tunneling;
        } else {
            tunnelingValue = 0;
        }
        Number tunnelingMode = tunnelingValue;
        if (tunnelingValue == 0) {
            tunnelingMode = null;
        }
        this.tunneled = tunnelingMode != null ? Boolean.valueOf(tunnelingMode.intValue() == 1) : null;
        // Increments the builder's shared counter and sets its cached frame rate to 0 before the
        // new player is built. reuseFor does the same.
        MediaSourceBuilder.cachedFlags++;
        MediaSourceBuilder.cachedFrameRate = 0.0;
        // Audio processing is requested when an audioDelay attribute exists or soft sound is on.
        boolean audioProcessing = (Integer) settings.attributes.get("audioDelay") != null || this.soundSoft;
        // The factory returns the player, the track selector and the time-shift processor
        // together. All three are stored so later calls can reach them.
        PlayerComponents components = TrackFactory.createPlayer(state.activity, state.channel, false, audioProcessing, null, 44);
        final ExoPlayerWrapper created = components.player;
        this.player = created;
        this.trackSelector = components.trackSelector;
        this.timeShiftState = components.timeShift;
        PlayerEventListener listener = new PlayerEventListener() {
            // Reports unsupported video or audio once per new group array. The message names the
            // DRM scheme when one is active and some format carries DRM init data. Otherwise it
            // names the unsupported track types.
            @Override
            public final void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
                ExoPlayerAdapter adapter = ExoPlayerAdapter.this;
                MappingTrackSelector selector = adapter.trackSelector;
                if (selector != null && groups != adapter.lastTrackGroups) {
                    MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
                    if (info != null) {
                        // Track type 2 is video and 1 is audio. A support value of 1 means that
                        // type has tracks the renderers cannot play.
                        boolean videoUnsupported = info.getTypeSupport(2) == 1;
                        boolean audioUnsupported = info.getTypeSupport(1) == 1;
                        if (videoUnsupported || audioUnsupported) {
                            String drmName = MediaSourceBuilder.drmSchemeName;
                            // Keep the DRM name only when some track carries DRM init data
                            drmCheck:
                            {
                                if (drmName != null) {
                                    int groupCount = groups.length;
                                    for (int i2 = 0; i2 < groupCount; i2++) {
                                        TrackGroup group = groups.get(i2);
                                        int formatCount = group.length;
                                        for (int i3 = 0; i3 < formatCount; i3++) {
                                            if (group.getFormat(i3).drmInitData != null) {
                                                // Leaving the labelled block here skips the reset
                                                // below, so drmName is kept.
                                                break drmCheck;
                                            }
                                        }
                                    }
                                }
                                drmName = null;
                            }
                            UiHelper uiHelper = UiHelper.instance;
                            PlayerActivity activity = ExoPlayerAdapter.this.playerState.activity;
                            String message;
                            // Joins the non-null parts with "; ". For example, when only audio is
                            // unsupported, the video part is null and dropped, leaving two parts.
                            if (drmName == null) {
                                String videoText = videoUnsupported ? App.instance.getString(R.string.video_unsupported) : null;
                                String audioText = audioUnsupported ? App.instance.getString(R.string.audio_unsupported) : null;
                                message = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{videoText, audioText,
                                        App.instance.getString(R.string.try_other_codecs)}), "; ", null, null, null, 62);
                            } else {
                                message = StringConcat.concat3(drmName, ": ", App.instance.getString(R.string.drm_unsupported));
                            }
                            UiHelper.showMessageNoDuration(uiHelper, activity, message);
                        }
                    }
                    // Recorded even when no message was shown, so a repeated callback with the
                    // same array does nothing.
                    ExoPlayerAdapter.this.lastTrackGroups = groups;
                }
            }

            // State 3 (ready) clears the loading indicator. State 4 (ended) either finishes
            // playback or schedules a restart check for a live multi-window timeline. Other states
            // are ignored.
            @Override
            public final void onPlayerStateChanged(int state, boolean playWhenReady) {
                if (state != 3) {
                    if (state == 4) {
                        ExoPlayerWrapper current = ExoPlayerAdapter.this.player;
                        Timeline timeline = current != null ? current.getCurrentTimeline() : null;
                        // True only for a non-empty timeline with two or more windows.
                        boolean multiWindow = timeline != null && !timeline.isEmpty() && timeline.getWindowCount() > 1;
                        // Any non-live stream, and any live stream with at most one window, ends
                        // playback with reason "ended".
                        if (!ExoPlayerAdapter.this.playerState.isLive() || !multiWindow) {
                            boolean live = ExoPlayerAdapter.this.playerState.isLive();
                            PlayerState playerState = ExoPlayerAdapter.this.playerState;
                            if (live) {
                                playerState.activity.onPlaybackFinished("ended", true);
                                return;
                            }
                            playerState.activity.onPlaybackFinished("ended", true);
                            return;
                        }
                        ChannelInfoQuickSwitchView quickSwitch = ExoPlayerAdapter.this.playerState.activity.quickSwitchView;
                        // No restart is scheduled while the quick-switch view is visible or a
                        // switch is pending. ResumeStalledTask checks both again when it runs.
                        if (quickSwitch.getVisibility() != 0 && ExoPlayerAdapter.this.playerState.activity.quickSwitchView.pendingSwitch == null) {
                            ExoPlayerAdapter adapter = ExoPlayerAdapter.this;
                            Channel2 channel = adapter.playerState.channel;
                            ExoPlayerWrapper expected = adapter.player;
                            long delay = 500L;
                            // Restart a live stream that ended unexpectedly
                            ResumeStalledTask task = new ResumeStalledTask(ExoPlayerAdapter.this, expected, channel);
                            // The delay is fixed at 500 ms, so the delayed post is used.
                            if (delay <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                                return;
                            }
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                    return;
                }
                ExoPlayerAdapter.this.setLoading(false);
            }

            // Checks run in order and the first match wins: behind-live-window, proxy auth,
            // connection refused, listed HTTP codes, other codes of 400 or more, then format
            // retries or decoder and SSL messages. Anything left ends in a generic message.
            @Override
            public final void onError(Exception error, Throwable cause) {
                // rootCause is read through getValue() only by the proxy-auth and SSL checks.
                Logger5 rootCause = new Logger5(new SwitchAction2(cause, error, 24));
                ExoPlayerAdapter adapter = ExoPlayerAdapter.this;
                // Walks the whole cause chain, so a wrapped BehindLiveWindowException is still
                // found. A live stream restarts the same player; any other stream stops.
                for (Throwable current = error; current != null; current = current.getCause()) {
                    if (current instanceof BehindLiveWindowException) {
                        if (adapter.playerState.isLive()) {
                            // A delay of -1 takes the immediate post branch. The restart acts on
                            // the player created in this setup call.
                            long delay = -1L;
                            PlayerRestartTask task = new PlayerRestartTask(created);
                            if (delay <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                                return;
                            }
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                            return;
                        }
                        adapter.playerState.activity.onPlaybackFinished("behind live window", true);
                        return;
                    }
                }
                // responseCode stays 0 for anything that is not an HTTP response-code error, so
                // the code checks below cannot match it.
                boolean isHttpError = error instanceof HttpDataSource.InvalidResponseCodeException;
                HttpDataSource.InvalidResponseCodeException httpError;
                if (isHttpError) {
                    httpError = (HttpDataSource.InvalidResponseCodeException) error;
                } else {
                    httpError = null;
                }
                int responseCode;
                if (httpError != null) {
                    responseCode = httpError.responseCode;
                } else {
                    responseCode = 0;
                }
                // A proxy-auth protocol failure is shown with the prefix "407 " and the forbidden
                // text.
                if ((Throwable) rootCause.getValue() instanceof ProtocolException) {
                    String message = ((Throwable) rootCause.getValue()).getMessage();
                    if (message != null && Texts.contains(message, "HTTP_PROXY_AUTH", false)) {
                        adapter.playerState.activity.onPlaybackFinished("407 "
                                .concat(App.instance.getString(R.string.error_stream_not_reachable_forbidden)), false);
                        return;
                    }
                }
                // Only the direct cause is checked for a refused connection, not the outer error.
                if (cause instanceof ConnectException) {
                    adapter.playerState.activity.onPlaybackFinished(
                            App.instance.getString(R.string.error_stream_not_reachable_no_connect), false);
                    return;
                }
                // For example, a 404 shows "404 " followed by the no-resource text. A 403 is not
                // in this list and falls to the next check with the forbidden text.
                if (isHttpError && (responseCode == 404 || responseCode == 405 || responseCode == 410
                        || responseCode == 500 || responseCode == 502 || responseCode == 503)) {
                    adapter.playerState.activity.onPlaybackFinished(responseCode + " "
                            + App.instance.getString(R.string.error_stream_not_reachable_no_resource), false);
                    return;
                }
                if (isHttpError && responseCode >= 400) {
                    adapter.playerState.activity.onPlaybackFinished(responseCode + " "
                            + App.instance.getString(R.string.error_stream_not_reachable_forbidden), false);
                    return;
                }
                // Only format errors that carry a message take this branch. All other errors go to
                // the decoder and SSL checks.
                if (error instanceof UnrecognizedInputFormatException && error.getMessage() != null) {
                    // Guess the stream format from the content type found in the message
                    String message = error.getMessage();
                    String type;
                    // The content types are tested in a fixed order: smooth streaming, RTSP, HLS,
                    // DASH. The first match decides the retry type.
                    if (message != null && Texts.contains(message, "application/vnd.ms-sstr+xml", false)) {
                        type = "ss";
                    } else {
                        String message1 = error.getMessage();
                        if (message1 != null && Texts.contains(message1, "application/x-rtsp", false)) {
                            type = "rtsp";
                        } else {
                            String message2 = error.getMessage();
                            if (message2 != null && Texts.contains(message2, "application/x-mpegURL", false)) {
                                type = "hls";
                            } else {
                                String message3 = error.getMessage();
                                if (message3 != null && Texts.contains(message3, "application/dash+xml", false)) {
                                    type = "mpd";
                                } else {
                                    type = null;
                                }
                            }
                        }
                    }
                    // A recognized content type retries at once with that type, and the retry
                    // message includes the original error text.
                    if (type != null) {
                        adapter.retryWithFormat(type, App.instance.getString(R.string.retry) + ": " + error.getMessage());
                        return;
                    }
                    // An HLS load whose message still shows a playlist header retries as ts, once.
                    // The current type is added to triedTypes first, so a later ts-to-hls fallback
                    // sees hls as tried while this SourceState remains.
                    String currentFormat = adapter.sourceState.type;
                    if (currentFormat == null ? false : currentFormat.equals("hls")) {
                        String message1 = error.getMessage();
                        if (message1 != null && Texts.contains(message1, "#EXTM3U", false)
                                && !adapter.sourceState.triedTypes.contains(new SourceType("ts"))) {
                            SourceState state = adapter.sourceState;
                            String tried = state.type;
                            if (tried != null) {
                                state.triedTypes.add(new SourceType(tried));
                            }
                            adapter.retryWithFormat("ts", null);
                            return;
                        }
                    }
                    // The reverse case: a ts load that no extractor accepts retries as hls, unless
                    // hls is already in triedTypes.
                    String currentFormat1 = adapter.sourceState.type;
                    if (currentFormat1 == null ? false : currentFormat1.equals("ts")) {
                        String message1 = error.getMessage();
                        if (message1 != null && Texts.contains(message1, "None of the available extractors", false)
                                && !adapter.sourceState.triedTypes.contains(new SourceType("hls"))) {
                            SourceState state = adapter.sourceState;
                            String tried = state.type;
                            if (tried != null) {
                                state.triedTypes.add(new SourceType(tried));
                            }
                            adapter.retryWithFormat("hls", null);
                            return;
                        }
                    }
                    // A playlist fed to an XML parser retries as hls. This case requires both
                    // "Unexpected token" and "#EXTM3U" in the cause's message, and it does not
                    // check triedTypes.
                    if (cause instanceof XmlPullParserException) {
                        Throwable parseError = (XmlPullParserException) cause;
                        String message1 = parseError.getMessage();
                        if (message1 != null && Texts.contains(message1, "Unexpected token", false)) {
                            String message2 = parseError.getMessage();
                            if (message2 != null && Texts.contains(message2, "#EXTM3U", false)) {
                                SourceState state = adapter.sourceState;
                                String tried = state.type;
                                if (tried != null) {
                                    state.triedTypes.add(new SourceType(tried));
                                }
                                adapter.retryWithFormat("hls", null);
                                return;
                            }
                        }
                    }
                } else {
                    // Decoder setup failures are reported by the cause's codec details, and error
                    // reporting is skipped.
                    if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        MediaCodecRenderer.DecoderInitializationException initError = (MediaCodecRenderer.DecoderInitializationException) cause;
                        String mimeType = initError.mimeType;
                        MediaCodecInfo codec = initError.codecInfo;
                        // The text is chosen by these cases in turn. No codec and a decoder query
                        // failure gives "no device decoders". No codec with a secure decoder
                        // required gives "no secure decoder for" the MIME type. No codec otherwise
                        // gives "no decoder for" the MIME type. When a codec was found, the text
                        // is "decoder failed init" and the codec name.
                        String message = codec == null && initError.getCause() instanceof MediaCodecUtil.DecoderQueryException ? "no device decoders"
                                : codec == null && initError.secureDecoderRequired ? StringUtils.concat("no secure decoder for ", mimeType)
                                : codec == null ? StringUtils.concat("no decoder for ", mimeType) : StringUtils.concat("decoder failed init ", codec.name);
                        adapter.playerState.activity.onPlaybackFinished(message, false);
                        return;
                    }
                    // Certificate and handshake failures show the SSL text, the contact-provider
                    // text and the root cause's message.
                    if (cause instanceof SSLHandshakeException || cause instanceof CertPathValidatorException) {
                        PlayerActivity activity = adapter.playerState.activity;
                        String sslText = App.instance.getString(R.string.ssl_certificate_issue_detected);
                        activity.onPlaybackFinished(Joiner.concat5(sslText, ". ",
                                App.instance.getString(R.string.contact_your_provider), ". ",
                                ((Throwable) rootCause.getValue()).getMessage()), false);
                        return;
                    }
                }
                // Silent exceptions and HTTP errors are not reported. A PlayerExitException with
                // reason 1 closes the activity instead of showing a message.
                if (!(error instanceof SilentPlaybackException) && !isHttpError) {
                    if (error instanceof PlayerExitException && ((PlayerExitException) error).reason == 1) {
                        adapter.playerState.activity.finish();
                        return;
                    }
                    ErrorReporter.report(error);
                }
                // The cause's message is preferred when a cause exists. Unmatched format errors
                // end here too once no retry applies.
                adapter.playerState.activity.onPlaybackFinished(cause == null ? error.getMessage() : cause.getMessage(), false);
            }

            // Returns false without a selector. Otherwise the selector decides, and it is told
            // whether the stream is live.
            @Override
            public final boolean onSelectTracks(TrackChoice choice) {
                ExoPlayerAdapter adapter = ExoPlayerAdapter.this;
                CustomTrackSelector selector = adapter.trackSelector;
                if (!StringUtils.isNotNull(selector)) {
                    selector = null;
                }
                return selector != null && selector.handleTracks(choice, adapter.playerState.isLive());
            }
        };
        // Two listeners are added. The wrapper's own dispatcher gets track, state, error and
        // selection events. The Player.Listener below acts only on video size, first frame and
        // cues, and leaves its other callbacks empty.
        created.eventDispatcher.addListener(listener);
        created.addListener(new Player.Listener() {
            @Override
            public final void onSurfaceSizeChanged(int width, int height) {}

            @Override
            public final void onRepeatModeChanged(int mode) {}

            // A size with a zero or negative side is ignored, so the layout keeps its last valid
            // size.
            @Override
            public final void onVideoSizeChanged(VideoSize size) {
                int width = size.width;
                if (width > 0) {
                    int height = size.height;
                    if (height > 0) {
                        AbstractPlayer base = ExoPlayerAdapter.this;
                        base.videoWidth = width;
                        base.videoHeight = height;
                        base.pixelRatio = size.pixelWidthHeightRatio;
                        // The surface size is set to the video size before applyLayout recomputes
                        // the view.
                        base.surfaceWidth = width;
                        base.surfaceHeight = height;
                        base.applyLayout();
                    }
                }
            }

            @Override
            public final void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {}

            @Override
            public final void onShuffleModeEnabledChanged(boolean enabled) {}

            @Override
            public final void onDeviceVolumeChanged(int volume, boolean muted) {}

            @Override
            public final void onVolumeChanged(float volume) {}

            @Override
            public final void onPlayerError(ExoPlaybackException error) {}

            @Override
            public final void onEvents(Player player, Player.Events events) {}

            public final void onPlayerErrorChanged(ExoPlaybackException error) {}

            @Override
            public final void onMediaMetadataChanged(MediaMetadata info) {}

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {}

            @Override
            public final void onPlayerStateChanged(boolean playWhenReady, int state) {}

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters speed) {}

            @Override
            public final void onAvailableCommandsChanged(Player.Commands commands) {}

            @Override
            public final void onIsPlayingChanged(boolean playing) {}

            @Override
            public final void onSkipSilenceEnabledChanged(boolean enabled) {}

            @Override
            public final void onVideoSizeChanged(int width, int height, int rotation, float ratio) {}

            // Posts an immediate live-edge seek once the first frame is drawn. A delay of -1 takes
            // the post branch.
            @Override
            public final void onRenderedFirstFrame() {
                long delay = -1L;
                LiveEdgeSeekTask task = new LiveEdgeSeekTask(ExoPlayerAdapter.this);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                    return;
                }
                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            }

            // Cues are passed on only when the subtitle mode is 0 or more. With a negative mode
            // the view is not updated.
            @Override
            public final void onCues(List<Cue> cues) {
                if ((int) Prefs.subtitleMode.getValue(true) >= 0) {
                    ExoPlayerAdapter.this.subtitleView.setCues(cues);
                }
            }

            @Override
            public final void onSeekProcessed() {}

            @Override
            public final void onPositionDiscontinuity(int reason) {}

            @Override
            public final void onPlaybackSuppressionReasonChanged(int reason) {}

            @Override
            public final void onLoadingChanged(boolean loading) {}

            @Override
            public final void onStaticMetadataChanged(List<Metadata> list) {}

            @Override
            public final void onPlaybackStateChanged(int state) {}

            @Override
            public final void onIsLoadingChanged(boolean loading) {}

            @Override
            public final void onMetadata(Metadata metadata) {}

            @Override
            public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

            @Override
            public final void onDeviceInfoChanged(DeviceInfo info) {}

            @Override
            public final void onMediaItemTransition(MediaItem entry, int reason) {}
        });
        // The video goes to the surface of this adapter's surface view.
        created.setVideoSurface(this.surfaceView.getHolder().getSurface());
        // A media session is created only when the preference is on and no session is active.
        if (Prefs.mediaSessionEnabled.getBoolean(true) && !PlaybackController.isSessionActive()) {
            MediaSessionCompat compat = new MediaSessionCompat(state.activity, App.instance.getAppTag(), null, null);
            MediaSessionHelper helper = new MediaSessionHelper(compat);
            // Each helper setter is guarded by a change check, so invalidation runs only when a
            // value actually changes.
            if (helper.enabledActions != 5L) {
                helper.enabledActions = 5L;
                helper.invalidateState();
            }
            SessionAction action = new SessionAction(3, this);
            if (helper.actionHandler != action) {
                helper.actionHandler = action;
                helper.onActionHandlerChanged();
            }
            this.mediaSession = compat;
            this.mediaSessionHelper = helper;
        }
    }

    /**
     * Does nothing without a player. The media session is deactivated, detached and released
     * first. The selector and time shift are then dropped, which makes isTimeShiftAvailable false.
     * The player is paused and released, and player is cleared last so hasPlayer turns false.
     */
    @Override
    public final void release() {
        if (this.player == null) return;
        MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            mediaSession.setActive(false);
        }
        MediaSessionHelper mediaSessionHelper = this.mediaSessionHelper;
        if (mediaSessionHelper != null) {
            mediaSessionHelper.setPlayer(null);
        }
        MediaSessionCompat mediaSession2 = this.mediaSession;
        if (mediaSession2 != null) {
            mediaSession2.release();
        }

        this.trackSelector = null;
        this.timeShiftState = null;
        ExoPlayerWrapper exo = this.player;
        if (exo != null) {
            exo.setPlayWhenReady(false);
        }
        ExoPlayerWrapper exo2 = this.player;
        if (exo2 != null) {
            exo.release();
        }
        this.player = null;
    }


    /**
     * Finds the first renderer of the requested type that has any track groups, then finds the
     * track whose encoded id equals trackIndex. For example, 203 selects group 2, track 3. The new
     * override replaces any earlier one for that renderer. An index that matches no track changes
     * nothing.
     */
    @Override
    public final void selectTrack(int rendererType, int trackIndex) {
        ExoPlayerWrapper player = this.player;
        MappingTrackSelector trackSelector = this.trackSelector;
        TrackUtils.TrackOverride override = null;
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo != null) {
                int count = currentMappedTrackInfo.getRendererCount();
                for (int i = 0; i < count; i++) {
                    TrackGroupArray rendererTrackGroups = currentMappedTrackInfo.getTrackGroups(i);
                    if (rendererTrackGroups.length != 0 && player != null && player.getRendererType(i) == rendererType) {
                        override = new TrackUtils.TrackOverride(i, rendererTrackGroups, currentMappedTrackInfo);
                        break;
                    }
                }
            }
        }
        if (override == null) {
            return;
        }
        int groupOffset2 = override.rendererIndex;
        TrackGroupArray trackGroups = override.groups;

        int iterationsGroup = trackGroups.length;
        for (int i2 = 0; i2 < iterationsGroup; i2++) {
            int iterations = trackGroups.get(i2).length;
            if (iterations != 0) {
                for (int i3 = 0; i3 < iterations; i3++) {
                    // Track ids are encoded as group * 100 + track
                    int nativeTrackIndex = i2 * 100 + i3;
                    boolean isSameRendererId = nativeTrackIndex == trackIndex;
                    if (isSameRendererId) {
                        CustomTrackSelector trackSelector2 = this.trackSelector;
                        if (trackSelector2 != null) {
                            DefaultTrackSelector.Parameters currentParameters = trackSelector2.getParameters();
                            DefaultTrackSelector.ParametersBuilder builder2 = currentParameters.buildUpon();
                            int rendererIndex = groupOffset2;
                            // Clearing first leaves only the new override on that renderer.
                            builder2.clearSelectionOverrides(rendererIndex);
                            builder2.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride(i2, i3));
                            trackSelector2.setParameters(builder2.build());
                        }
                    }

                }
            }
        }
    }

    /**
     * Clamps the value to the range -5000 to 5000. For example, 8000 is stored as 5000 and -9000
     * as -5000. Without time shift the call does nothing.
     */
    @Override
    public final void setTimeShift(long timeScale) {
        TempoAudioProcessor timeShiftState = this.timeShiftState;
        if (timeShiftState == null) return;
        timeShiftState.timeScale = RangesKt.coerceIn(timeScale, -5000L, 5000L);
    }

    /**
     * Returns 0 when time shift is not available.
     */
    @Override
    public final long getTimeShift() {
        TempoAudioProcessor timeShiftState = this.timeShiftState;
        if (timeShiftState == null) return 0L;
        return timeShiftState.timeScale;
    }

    /**
     * The speed is narrowed to float for the playback parameters.
     */
    @Override
    public final void setSpeed(double speed) {
        ExoPlayerWrapper player = this.player;
        if (player == null) return;
        player.setPlaybackParameters(new PlaybackParameters((float) speed));
    }

    @Override
    public final void pause() {
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Returns the buffered position as a percent of the duration. Either value unset gives 0 and a
     * zero duration gives 100. Multiplying before dividing keeps integer precision: 30000 ms
     * buffered of 120000 ms gives 25.
     */
    @Override
    public final int getBufferedPercent() {
        ExoPlayerWrapper player = this.player;
        if (player == null) return 0;

        final long bufferedPosition = player.getBufferedPosition();
        final long duration = player.getDuration();
        if (bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L) return 0;
        if (duration == 0L) return 100;
        return Defaults.clamp((int) (bufferedPosition * 100L / duration), 0, 100);
    }

    /**
     * Returns the player position minus the time-shift baseline. For a single-window timeline that
     * is not a static manifest, the current period's duration is subtracted as well.
     */
    @Override
    public final long getPosition() {
        ExoPlayerWrapper player = this.player;
        long basePosition = player != null ? player.getCurrentPosition() : 0L;
        // The baseline is captured on the first call while time shift exists. For example, a first
        // reading of 4000 followed by a reading of 10000 returns 6000.
        if (this.startPosition == null && isTimeShiftAvailable()) {
            this.startPosition = basePosition;
        }
        long start = this.startPosition != null ? this.startPosition : 0L;
        ExoPlayerWrapper player2 = this.player;
        Timeline timeline = player2 != null ? player2.getCurrentTimeline() : null;
        if (timeline == null || timeline.isEmpty())
            return basePosition - start;
        long disc = 0L;
        int windowCount = timeline.getWindowCount();
        // disc stays 0 unless the timeline has exactly one window.
        if (windowCount == 1) {
            ExoPlayerWrapper player3 = this.player;
            disc = TimeUtils.usToMs(timeline.getPeriod(player3 != null ? player3.getCurrentPeriodIndex() : 0, new Timeline.Period(), false).durationUs);
        }

        Object object = null;
        ExoPlayerWrapper player4 = this.player;
        if (player4 != null) {
            Timeline timeline2 = player4.getCurrentTimeline();
            if (!timeline2.isEmpty()) {
                // The window tag shows whether the stream comes from a manifest, and its live flag
                // decides the static case.
                object = timeline2.getWindow(player4.getCurrentWindowIndex(), player4.window, 0L).tag;
            }
        }

        TrackGroupManifest manifest = object instanceof TrackGroupManifest ? (TrackGroupManifest) object : null;
        boolean staticMpd = manifest != null && !manifest.live;
        // A single-window stream reports positions shifted by its period duration unless it is a static manifest
        if (timeline.getWindowCount() == 1 && disc != 0L && !staticMpd) {
            // For example, base 70000, a period of 60000 and start 0 give 10000.
            return basePosition - disc - start;
        }
        return basePosition - start;
    }

    @Override
    public final long getRawPosition() {
        ExoPlayerWrapper player = this.player;
        if (player == null) return 0L;
        return player.getCurrentPosition();
    }

    /**
     * Returns a window only for a live window of at least 300000 ms (five minutes). For example, a
     * two-minute live window returns null.
     */
    @Override
    public final LiveWindow getLiveWindow() {
        ExoPlayerWrapper player = this.player;
        if (player == null) return null;
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) return null;
        Timeline.Window currentWindow = new Timeline.Window();
        timeline.getWindow(player.getCurrentWindowIndex(), currentWindow);
        if (currentWindow.isLive) {
            long windowDurationMs = TimeUtils.usToMs(currentWindow.durationUs);
            if (windowDurationMs > 0L && windowDurationMs >= 300000L) {
                return new LiveWindow(windowDurationMs);
            }
        }
        return null;
    }

    @Override
    public final double getFrameRate() {
        ExoPlayerWrapper player = this.player;
        return MediaSourceBuilder.getFrameRate(player != null ? player.getVideoFormat() : null);
    }

    /**
     * Returns 1.0 when there is no player or no playback parameters.
     */
    @Override
    public final double getSpeed() {
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            PlaybackParameters playbackParameters = player.getPlaybackParameters();
            if (playbackParameters != null) {
                return playbackParameters.speed;
            }
        }
        return 1.0;
    }

    /**
     * Maps player states 3, 2 and 4 to Ready, Buffering and Ended. Any other state, and no player,
     * gives Idle.
     */
    @Override
    public final PlayStatus getState() {
        ExoPlayerWrapper player = this.player;
        final Integer playbackState = player != null ? player.getPlaybackState() : null;
        if (playbackState != null && playbackState == 3) {
            return PlayStatus.Ready;
        } else if (playbackState != null && playbackState == 2) {
            return PlayStatus.Buffering;
        } else if (playbackState != null && playbackState == 4) {
            return PlayStatus.Ended;
        }
        return PlayStatus.Idle;
    }

    @Override
    public final List<TrackInfoItem> getTracks(int rendererType) {
        return TrackUtils.getTracks(this.player, this.trackSelector, rendererType);
    }

    /**
     * Collects the video size, bitrate, frame rate, audio channel count, track counts, transfer
     * label, PCM label and live window length. A missing format leaves its fields null.
     */
    @Override
    public final StreamFormatInfo getStreamInfo() {
        final ExoPlayerWrapper exo = this.player;
        final Format videoFormat = exo != null ? exo.getVideoFormat() : null;
        final Format audioFormat = exo != null ? exo.getAudioFormat() : null;

        Pair3 dimensions = videoFormat != null
                ? new Pair3(videoFormat.width, videoFormat.height)
                : null;

        ExoPlayerWrapper exo2 = this.player;
        Format sampleFormat;
        // Reads the audio format again and takes its channel count.
        final Integer sampleHz = exo2 != null && (sampleFormat = exo2.getAudioFormat()) != null ? Integer.valueOf(sampleFormat.channelCount) : null;
        Integer duration;
        // A bitrate of 0 or less falls back to the builder's cached value.
        if (videoFormat != null) {
            int i = videoFormat.bitrate;
            Integer extractedDuration = i > 0 ? Integer.valueOf(i) : null;
            duration = extractedDuration == null ? MediaSourceBuilder.cachedDuration : extractedDuration;
        } else {
            duration = MediaSourceBuilder.cachedDuration;
        }

        double corrected = MediaSourceBuilder.getFrameRate(videoFormat);
        Double fixedFrameRate = null;
        // A frame rate of 1.0 or less is left null.
        if (corrected > 1.0) {
            fixedFrameRate = corrected;
        }

        int audioTracks = this.playerState.audioTracks;
        int videoTracks = this.playerState.videoTracks;
        int subtitleTracks = this.playerState.subtitleTracks;

        ColorInfo colorInfo;
        Integer colorInfoThis = videoFormat != null && (colorInfo = videoFormat.colorInfo) != null ? Integer.valueOf(colorInfo.colorTransfer) : null;

        String hdr;
        // Color transfer 3 is labelled SDR, 6 HDR and 7 HGL. Any other value, or no color info,
        // gives null.
        if (colorInfoThis != null && colorInfoThis == 3) {
            hdr = "SDR";
        } else if (colorInfoThis != null && colorInfoThis == 6) {
            hdr = "HDR";
        } else if (colorInfoThis != null && colorInfoThis == 7) {
            hdr = "HGL";
        } else {
            hdr = null;
        }

        final Integer audioPcmInfo = audioFormat != null ? Integer.valueOf(audioFormat.pcmEncoding) : null;

        String audioEncoding;
        // PCM encodings 3, 2 and 4 are the 8-bit, 16-bit and float forms. Other encodings give
        // null.
        if (audioPcmInfo != null && audioPcmInfo.equals(3)) {
            audioEncoding = "pcm8";
        } else if (audioPcmInfo != null && audioPcmInfo.equals(2)) {
            audioEncoding = "pcm16";
        } else if (audioPcmInfo != null && audioPcmInfo.equals(4)) {
            audioEncoding = "pcmf";
        } else {
            audioEncoding = null;
        }

        LiveWindow liveWindow = this.playerState.liveWindow;
        // Taken from the live window stored on the player state, not from the player.
        Long durationLong = liveWindow != null ? Long.valueOf(liveWindow.durationMs) : null;
        return new StreamFormatInfo(dimensions, duration, fixedFrameRate, sampleHz, Integer.valueOf(videoTracks),
                Integer.valueOf(audioTracks), Integer.valueOf(subtitleTracks), hdr, audioEncoding, durationLong);
    }

    /**
     * A request to deactivate is ignored while the player is playing, so the base state, the
     * player and the session all stay active. Activation always goes through, and the session
     * helper is pointed at the current player.
     */
    @Override
    public final void setActive(boolean nextActive) {
        if (!nextActive) {
            com.google.android.exoplayer2.BasePlayer current = this.player;
            if (current != null && current.isPlaying()) {
                return;
            }
        }

        super.setActive(nextActive);
        ExoPlayerWrapper exo = this.player;
        if (exo != null) {
            exo.setActive(nextActive);
        }
        MediaSessionHelper helper = this.mediaSessionHelper;
        if (helper != null) {
            helper.setPlayer(this.player);
        }
        MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            mediaSession.setActive(nextActive);
        }
    }

    /**
     * Forces the lowest bitrate through a rebuilt parameter set, and leaves all other selector
     * parameters unchanged.
     */
    @Override
    public final void enableTrackOverride() {
        DefaultTrackSelector trackSelector = this.trackSelector;
        if (trackSelector != null) {
            DefaultTrackSelector.Parameters params = trackSelector.getParameters();
            if (params != null) {
                DefaultTrackSelector.ParametersBuilder builder = params.buildUpon();
                builder.setForceLowestBitrate(true);
                DefaultTrackSelector.Parameters paramsBuild = builder.build();
                CustomTrackSelector trackSelector2 = this.trackSelector;
                if (trackSelector2 != null) {
                    trackSelector2.setParameters(paramsBuild);
                }
            }
        }
    }

    /**
     * Any positive volume becomes 0, and 0 or less becomes 1.0. So a normalized 0.8 returns as 1.0
     * after unmuting, not as 0.8.
     */
    @Override
    public final void toggleMute() {
        if (this.player == null) return;
        this.volume = this.volume <= 0.0F ? 1.0F : 0.0F;
        applyVolume();
    }



    @Override
    public final void onDetach() {
    }

    /**
     * False without a player, and false when the selector forces the highest supported bitrate.
     */
    @Override
    public final boolean canSelectTrack() {
        if (this.player != null) {
            DefaultTrackSelector selector = this.trackSelector;
            if (selector != null) {
                DefaultTrackSelector.Parameters parameters = selector.getParameters();

                if (parameters != null && parameters.forceHighestSupportedBitrate) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isTimeShiftAvailable() {
        return this.timeShiftState != null;
    }

    /**
     * True whenever time shift exists. Otherwise it requires tunneled to be null or FALSE and the
     * liveSeekMode preference to be anything but 1.
     */
    @Override
    public final boolean canSeek() {
        return this.timeShiftState != null || !Equality.areEqual(this.tunneled, Boolean.TRUE) && (int) Prefs.liveSeekMode.getValue(true) != 1;
    }

    /**
     * The player is reused only when soundSoft and tunneling, read from the new channel the way
     * setup reads them, match the stored values, and the channel has no at or vt extra. On reuse
     * it resets the position baseline and the builder caches as setup does.
     */
    @Override
    public final boolean reuseFor(PlayerState playerState) {
        Channel currentProgram = playerState.channel.getEpgProgram();
        if (Equality.areEqual((Boolean) currentProgram.attributes.get("soundSoft"), Boolean.TRUE) == this.soundSoft) {
            Integer tempAny = (Integer) currentProgram.attributes.get("tun");
            int intValue = tempAny != null ? tempAny : 0;
            Number validInt = intValue;
            if (intValue == 0) {
                validInt = null;
            }
            Boolean boolTunn = validInt != null ? Boolean.valueOf(validInt.intValue() == 1) : null;
            if (Equality.areEqual(boolTunn, this.tunneled) && playerState.channel.getStringExtra("at") == null && playerState.channel.getStringExtra("vt") == null) {
                this.startPosition = null;
                MediaSourceBuilder.cachedFlags++;
                MediaSourceBuilder.cachedFrameRate = 0.0;
                return true;
            }
        }
        return false;
    }


    /**
     * Always reads setting 121 as a percent, whatever the normalization preference, then applies
     * it.
     */
    @Override
    public final void resetVolume() {
        this.volume = ((float) AppSettings.getIntPref("121", 100)) / 100.0f;
        applyVolume();
    }

    /**
     * True whenever a player exists and isPaused returns false.
     */
    @Override
    public final boolean isPlaying() {
        ExoPlayerWrapper exo = this.player;
        return exo != null && !exo.isPaused();
    }

    @Override
    public final boolean hasPlayer() {
        return this.player != null;
    }

    /**
     * Applies the combined volume again, so a changed global level takes effect.
     */
    @Override
    public final void onConfigChanged() {
        applyVolume();
    }

    /**
     * Opens the stream again with the given source type, unless another load or another player
     * took over since the retry was queued.
     */
    public static final class StreamReloadTask implements Runnable {
        public final int loadId;
        public final ExoPlayerAdapter owner;
        public final ExoPlayerWrapper player;
        public final String url;
        public final String sourceType;

        public StreamReloadTask(int loadId, ExoPlayerAdapter owner, ExoPlayerWrapper player, String url, String sourceType) {
            this.loadId = loadId;
            this.owner = owner;
            this.player = player;
            this.url = url;
            this.sourceType = sourceType;
        }

        @Override
        public final void run() {
            ExoPlayerAdapter adapter = this.owner;
            if (adapter.loadId != this.loadId || adapter.player != this.player) {
                return;
            }
            PlayerState playerState = adapter.playerState;
            MediaSource source = MediaSourceBuilder.createMediaSource(playerState.activity, this.url, this.sourceType,
                    playerState.channel, null, null, null, adapter, 112);
            if (source == null) {
                return;
            }
            // updateSourceType replaces sourceState, so triedTypes is emptied on each reload
            // through this task.
            adapter.updateSourceType(source);
            this.player.prepareAndPlay(source);
            // prepareAndPlay is given the new source before prepare is called.
            this.player.prepare();
        }
    }
}
