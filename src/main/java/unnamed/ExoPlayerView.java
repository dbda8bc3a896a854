/*
 * Adapts a PlayerCore to the AbstractPlayer calls used by the player screen. setup builds the
 * subtitle overlay, creates the core with a builder that forwards to whatever rendererBuilder
 * holds at call time, and wires listeners for state, video size, errors and cues. openStream and
 * openUrl then install a new builder from MediaFormatUtil and prepare the core. The SurfaceHolder
 * callbacks hand the view's surface to the core, and release detaches it, stops and releases the
 * core and clears both fields. Because every core call is skipped while player is null, open calls
 * made before setup or after release only replace the builder.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.SubtitleLayout;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

public final class ExoPlayerView extends AbstractPlayer implements SurfaceHolder.Callback {
    /**
     * Null before setup and after release, and each method checks it, so calls outside that window
     * change nothing in the core.
     */
    public PlayerCore player;
    /**
     * Read when the core asks the forwarding builder made in setup, so replacing this field
     * changes what the core builds next.
     */
    public RendererBuilder rendererBuilder;
    public SubtitleLayout subtitleLayout;
    /**
     * Set by setPaused, cleared by both open methods and read by setVisible, so a visibility
     * change does not resume a stream the user paused.
     */
    private boolean pausedByUser;

    public ExoPlayerView(PlayerState playerState, FrameLayout frameLayout, SurfaceView surfaceView) {
        super(playerState, frameLayout, surfaceView);
    }

    /**
     * Stops current playback, installs a builder for the URL, prepares the core, applies the
     * stored volume when that setting is on, binds the surface and requests playback. openUrl does
     * the same without the stop, volume and surface steps.
     */
    @Override // unnamed.AbstractPlayer
    public final void openStream(String str) throws UnsupportedEncodingException {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            // This is the same message stop() sends, so the old stream halts before the new
            // builder is installed.
            playerCore.internals.tracker.handler.sendEmptyMessage(4);
        }
        this.rendererBuilder = MediaFormatUtil.createDataSource(this.playerState.activity, str, null, this.playerState.channel, this, 116);
        PlayerCore playerCore2 = this.player;
        if (playerCore2 != null) {
            // The forwarding builder reads rendererBuilder when it is called, so the assignment
            // above must come before prepareSource for the core to see the new source.
            playerCore2.prepareSource();
        }
        // Pref "121" holds a percentage. For example, 80 gives volume 0.8 and the default 100
        // gives 1.0.
        if (Settings2.playbackSpeedEnabled.getBoolean(true) && this.player != null) {
            AppState2.instance.getClass();
            this.player.setVolume(AppSettings.getIntPref("121", 100) / 100.0f);
        }
        PlayerCore playerCore3 = this.player;
        if (playerCore3 != null) {
            // Passes the holder's current surface directly instead of waiting for surfaceCreated,
            // which covers a surface that already exists.
            playerCore3.surface = this.surfaceView.getHolder().getSurface();
            playerCore3.updateSurface(false);
        }
        PlayerCore playerCore4 = this.player;
        // A new stream clears the user pause, so a later setVisible(true) resumes it.
        this.pausedByUser = false;
        if (playerCore4 != null) {
            playerCore4.setPlayWhenReady(true);
        }
    }

    /**
     * Records the user pause as well as applying it, so setVisible can keep the stream paused.
     */
    @Override // unnamed.AbstractPlayer
    public final void setPaused(boolean z) {
        super.setPaused(z);
        this.pausedByUser = z;
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.setPlayWhenReady(!z);
        }
    }

    /**
     * Stores the target and increments seekCount before posting the message, so getPosition
     * reports this target while seekCount is above zero.
     */
    @Override // unnamed.AbstractPlayer
    public final void seekTo(long j) {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            PlaybackTracker playbackTracker = playerCore.internals.tracker;
            playbackTracker.seekPosition = j;
            playbackTracker.seekCount.incrementAndGet();
            // The 64-bit position is split across the message's two int arguments, high 32 bits
            // first and then low 32 bits. For example, 5000 is sent as 0 and 5000.
            playbackTracker.handler.obtainMessage(6, (int) (j >>> 32), (int) j).sendToTarget();
        }
    }

    /**
     * Unlike openStream, this leaves any current playback running, keeps the volume unchanged and
     * does not rebind the surface.
     */
    @Override // unnamed.AbstractPlayer
    public final void openUrl(String str) throws UnsupportedEncodingException {
        this.rendererBuilder = MediaFormatUtil.createDataSource(this.playerState.activity, str, null, this.playerState.channel, this, 116);
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.prepareSource();
        }
        PlayerCore playerCore2 = this.player;
        this.pausedByUser = false;
        if (playerCore2 != null) {
            playerCore2.setPlayWhenReady(true);
        }
    }

    /**
     * Maps the abstract track type to a core renderer index: type 1 goes to renderer 1, type 2 to
     * renderer 0 and type 3 to renderer 2. Other types are ignored. getTracks uses the same
     * mapping.
     */
    @Override // unnamed.AbstractPlayer
    public final void selectTrack(int i, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    PlayerCore playerCore = this.player;
                    if (playerCore != null) {
                        playerCore.setTrackSelection(2, i2);
                        return;
                    }
                }
            } else {
                PlayerCore playerCore2 = this.player;
                if (playerCore2 != null) {
                    playerCore2.setTrackSelection(0, i2);
                    return;
                }
            }
        } else {
            PlayerCore playerCore3 = this.player;
            if (playerCore3 != null) {
                playerCore3.setTrackSelection(1, i2);
            }
        }
    }

    /**
     * Only posts the stop message; the core, builder and surface stay in place for another open.
     */
    @Override // unnamed.AbstractPlayer
    public final void stop() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.internals.tracker.handler.sendEmptyMessage(4);
        }
    }

    /**
     * Every value is null when there is no core. Bitrate and frame rate are also null without a
     * video format, and channel count is null without an audio format. Track counts read the
     * core's per-renderer format arrays and count a missing array as 0.
     */
    @Override // unnamed.AbstractPlayer
    public final StreamFormatInfo getStreamInfo() {
        MediaTrackFormat listener;
        MediaTrackFormat listener2;
        MediaTrackFormat listener3;
        Pair3 pair3 = new Pair3(this.videoWidth, this.videoHeight);
        PlayerCore playerCore = this.player;
        Integer num = null;
        Integer num2 = (playerCore == null || (listener2 = playerCore.videoFormat) == null) ? null : listener2.bitrate;
        PlayerCore playerCore2 = this.player;
        Double valueOf = (playerCore2 == null || (listener = playerCore2.videoFormat) == null) ? null : Double.valueOf(listener.frameRate);
        PlayerCore playerCore3 = this.player;
        Integer num3 = (playerCore3 == null || (listener3 = playerCore3.audioFormat) == null) ? null : listener3.channelCount;
        PlayerCore playerCore4 = this.player;
        Integer num4;
        if (playerCore4 != null) {
            MediaFormat[] formats = playerCore4.internals.trackFormats[0];
            num4 = formats != null ? formats.length : 0;
        } else {
            num4 = null;
        }
        PlayerCore playerCore5 = this.player;
        Integer num5;
        if (playerCore5 != null) {
            MediaFormat[] formats = playerCore5.internals.trackFormats[1];
            num5 = formats != null ? formats.length : 0;
        } else {
            num5 = null;
        }
        PlayerCore playerCore6 = this.player;
        if (playerCore6 != null) {
            MediaFormat[] formats = playerCore6.internals.trackFormats[2];
            num = formats != null ? formats.length : 0;
        }
        // Counts are passed in abstract type order 1, 2, 3, which is renderers 1, 0, 2, the same
        // mapping getTracks uses.
        return new StreamFormatInfo(pair3, num2, valueOf, num3, num5, num4, num, 896);
    }

    /**
     * Any volume at or below zero counts as muted and is set to 1.0; otherwise the volume is set
     * to 0.0. Unmuting therefore gives full volume, not the pref value that resetVolume applies.
     */
    @Override // unnamed.AbstractPlayer
    public final void toggleMute() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            if (playerCore.volume <= 0.0f) {
                playerCore.setVolume(1.0f);
            } else {
                playerCore.setVolume(0.0f);
            }
        }
    }

    /**
     * Reports that this player cannot be reused for another player state.
     */
    @Override // unnamed.AbstractPlayer
    public final boolean reuseFor(PlayerState playerState) {
        return false;
    }

    /**
     * Builds the subtitle overlay on the first call only. Every call then creates a new core,
     * attaches the listeners and registers the surface callback, overwriting player.
     */
    @Override // unnamed.AbstractPlayer
    public final void setup() {
        // Later calls reuse the existing overlay and only clear its cues below.
        if (this.subtitleLayout == null) {
            PlayerState playerState = this.playerState;
            PlayerActivity playerActivity = playerState.activity;
            Logger5 logger5 = playerState.holder;
            SubtitleLayout subtitleLayout = new SubtitleLayout(playerActivity);
            ViewGroup viewGroup = ((PlayerSurfaceHolder) logger5.getValue()).surfaceHolder;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
            Unit unit = Unit.INSTANCE;
            viewGroup.addView(subtitleLayout, layoutParams);
            ((PlayerSurfaceHolder) logger5.getValue()).subtitleLayout = subtitleLayout;
            PlayerActivity playerActivity2 = playerState.activity;
            subtitleLayout.setApplyEmbeddedStyles(false);
            // The setting is a percentage of 18. For example, 150 gives 27, which is then
            // converted with the display metrics of the overlay's context, or of the system if it
            // has none.
            float d = (SettingsDefaults2.subtitleSize.getInt() / 100.0f) * 18.0f;
            Context context = subtitleLayout.getContext();
            float applyDimension = TypedValue.applyDimension(2, d, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
            // The size fields are written and a redraw is requested only when they differ from the
            // current values.
            if (subtitleLayout.d != 2 || subtitleLayout.e != applyDimension) {
                subtitleLayout.d = 2;
                subtitleLayout.e = applyDimension;
                subtitleLayout.invalidate();
            }
            // Converts the percentage to a fraction. For example, 10 gives 0.1.
            subtitleLayout.setBottomPaddingFraction(SettingsDefaults2.bottomPadding.getInt() / 100.0f);
            Logger5 logger52 = Clock.logger;
            String c = SettingsDefaults2.textColor.getString();
            ParamsHolder parse = ColorPresets.parse(c);
            // A text colour that fails to parse falls back to a fixed default colour, always at
            // opacity 100.
            int withOpacity = ColorUtil.withOpacity(parse != null ? parse.count : 16777215, 100);
            CacheKeyInfo cacheKeyInfo = SettingsDefaults2.backgroundColor;
            ParamsHolder parse2 = ColorPresets.parse(cacheKeyInfo.getString());
            // The background colour uses the configured opacity; a colour that fails to parse
            // falls back to 0.
            int withOpacity2 = ColorUtil.withOpacity(parse2 != null ? parse2.count : 0, SettingsDefaults2.backgroundOpacity.getInt());
            ParamsHolder parse3 = ColorPresets.parse(cacheKeyInfo.getString());
            // The third colour uses the same base colour at the midpoint between the configured
            // opacity and 100. For example, 40 gives (40 + 100) / 2 = 70.
            int withOpacity3 = ColorUtil.withOpacity(parse3 != null ? parse3.count : 0, (SettingsDefaults2.backgroundOpacity.getInt() + 100) / 2);
            Typeface loadFont = FontLoader.load(R.font.clear, playerActivity2);
            subtitleLayout.setStyle(new CaptionStyleCompat(withOpacity, withOpacity2, 1, withOpacity3, loadFont));
            this.subtitleLayout = subtitleLayout;
        }
        SubtitleLayout subtitleLayout2 = this.subtitleLayout;
        if (subtitleLayout2 != null) {
            // Clears cues left over from an earlier stream.
            subtitleLayout2.setCues(Collections.emptyList());
        }
        // Delegates to whichever renderer builder is current when the player asks for it
        RendererBuilder delegatingBuilder = new RendererBuilder() {
            @Override
            public final void buildRenderers(PlayerCore playerCore) {
                RendererBuilder builder = ExoPlayerView.this.rendererBuilder;
                if (builder != null) {
                    builder.buildRenderers(playerCore);
                }
            }

            @Override
            public final void cancel() {
                RendererBuilder builder = ExoPlayerView.this.rendererBuilder;
                if (builder != null) {
                    builder.cancel();
                }
            }
        };
        ActionTask2 actionTask2 = new ActionTask2(7, this);
        // Because the core holds the forwarding builder, later open calls only need to replace
        // rendererBuilder rather than create a new core.
        PlayerCore playerCore = this.player = new PlayerCore(delegatingBuilder, actionTask2);
        PlayerListener playerListener = new PlayerListener() {
            @Override
            public final void onPlaybackState(int i) {
                Logger5 logger53 = Clock.logger;
                // State 4 hides the loading indicator and state 5 closes playback as "ended";
                // every other state is ignored.
                if (i == 4) {
                    ExoPlayerView.this.setLoading(false);
                } else if (i != 5) {
                } else {
                    ExoPlayerView.this.playerState.activity.onPlaybackFinished("ended", true);
                }
            }

            @Override
            public final void onVideoSizeChanged(int i, float f, int i2) {
                Logger5 logger53 = Clock.logger;
                // Sizes with a non-positive side are dropped, so layout is never computed from
                // zero or negative dimensions.
                if (i <= 0 || i2 <= 0) {
                    return;
                }
                ExoPlayerView exoPlayerView = ExoPlayerView.this;
                exoPlayerView.videoWidth = i;
                exoPlayerView.videoHeight = i2;
                exoPlayerView.pixelRatio = f;
                // The surface size is set equal to the video size before applyLayout recomputes
                // the view.
                exoPlayerView.surfaceWidth = i;
                exoPlayerView.surfaceHeight = i2;
                exoPlayerView.applyLayout();
            }

            // Checks the failure against a sequence of cases, and the first match finishes
            // playback with its own message. Anything unmatched is sent to ErrorReporter and
            // finished with the exception's message.
            @Override
            public final void onError(Exception exc) {
                ExoPlayerView exoPlayerView = ExoPlayerView.this;
                PlayerState playerState2 = exoPlayerView.playerState;
                Logger5 logger53 = Clock.logger;
                // Passes true to onPlaybackFinished, as the ended state does. The other finishing
                // branches here pass false.
                if (exc instanceof BehindLiveWindowException) {
                    playerState2.activity.onPlaybackFinished("behind live window", true);
                    return;
                }
                Context context2 = null;
                InvalidResponseCodeException httpResponseException = exc instanceof InvalidResponseCodeException ? (InvalidResponseCodeException) exc : null;
                // Failures that are not HTTP errors get code 0, which fails every code test below.
                int i = httpResponseException != null ? httpResponseException.responseCode : 0;
                Throwable cause = exc.getCause();
                if (exc instanceof ConnectException) {
                    PlayerActivity playerActivity3 = playerState2.activity;
                    Context context4 = App.appContext;
                    String string = (context4 != null ? context4 : context2).getString(R.string.error_stream_not_reachable_no_connect);
                    playerActivity3.onPlaybackFinished(string, false);
                    return;
                }
                boolean isHttpError = exc instanceof InvalidResponseCodeException;
                // These codes get the "no resource" text prefixed with the code. For example, 404
                // becomes "404 " followed by the text.
                if (isHttpError && (i == 404 || i == 405 || i == 410 || i == 500 || i == 502 || i == 503)) {
                    PlayerActivity playerActivity4 = playerState2.activity;
                    Context context5 = App.appContext;
                    String string2 = TextJoin.join(String.valueOf(i), " ",
                            (context5 != null ? context5 : context2).getString(R.string.error_stream_not_reachable_no_resource));
                    playerActivity4.onPlaybackFinished(string2, false);
                    return;
                }
                // Any other code of 400 or more, for example 403 or 501, gets the "forbidden" text
                // with the code.
                if (isHttpError && i >= 400) {
                    PlayerActivity playerActivity5 = playerState2.activity;
                    Context context6 = App.appContext;
                    String string3 = TextJoin.join(String.valueOf(i), " ",
                            (context6 != null ? context6 : context2).getString(R.string.error_stream_not_reachable_forbidden));
                    playerActivity5.onPlaybackFinished(string3, false);
                    return;
                }
                // An UnrecognizedInputFormatException whose message starts with neither prefix falls through
                // to the generic report.
                if (exc instanceof UnrecognizedInputFormatException && exc.getMessage() != null) {
                    String message = exc.getMessage();
                    // Prefix matches here do not finish playback; they hand off as the existing
                    // comment below describes and return.
                    if (message != null && StringUtils.startsWith(message, "#EXTM3U", false)) {
                        int i2 = exoPlayerView.loadId;
                        // Instead of finishing, this passes loadId and "ts" to CacheEviction
                        // off the main thread; the HLS branch does the same with "hls".
                        AppState2.execute(AppState2.instance, new CacheEviction(exoPlayerView, i2, "ts", 3));
                        return;
                    }
                    String message2 = exc.getMessage();
                    if (message2 != null && StringUtils.startsWith(message2, "application/x-mpegURL", false)) {
                        int i3 = exoPlayerView.loadId;
                        AppState2.execute(AppState2.instance, new CacheEviction(exoPlayerView, i3, "hls", 3));
                        return;
                    }
                } else {
                    // Decoder start-up failures arrive wrapped, as a ConfigException2 whose cause
                    // is a DecoderInitException.
                    if (exc instanceof ConfigException2 && cause instanceof DecoderInitException) {
                        DecoderInitException decoderInitException = (DecoderInitException) cause;
                        String str = decoderInitException.mimeType;
                        String str2 = decoderInitException.decoderName;
                        // Picks the message by what is known. A missing decoder name with a query
                        // failure as cause gives "no device decoders". A missing name with a
                        // secure decoder required gives "no secure decoder for" plus the mime
                        // type. Any other missing name gives "no decoder for" plus the mime type.
                        // A named decoder gives its name and diagnostic info.
                        String concat = str2 == null && decoderInitException.getCause() instanceof MediaCodecUtil.DecoderQueryException ? "no device decoders"
                                : str2 == null && decoderInitException.secureDecoderRequired ? Keys.concat("no secure decoder for ", str)
                                : str2 == null ? Keys.concat("no decoder for ", str)
                                : TextJoin.concat("decoder failed init ", str2, ": ", decoderInitException.diagnosticInfo);
                        playerState2.activity.onPlaybackFinished(concat, false);
                        return;
                    }
                    if (exc instanceof StoreException) {
                        playerState2.activity.onPlaybackFinished("DRM error", false);
                        return;
                    }
                }
                // Fallback case: the exception is reported, then playback is finished with its
                // message, which may be null.
                ErrorReporter.reportException(exc);
                playerState2.activity.onPlaybackFinished(exc.getMessage(), false);
            }
        };
        // State, size and error events go through the core's listener list, while cues use the
        // single cuesListener slot set below.
        playerCore.listeners.add(playerListener);
        PlayerCore playerCore2 = this.player;
        if (playerCore2 != null) {
            playerCore2.cuesListener = new PlayerCore.CuesListener() {
                public final void onCues(List<? extends Cue> list) {
                    // Reads the field at call time, so cues reach the overlay built on the first
                    // setup.
                    SubtitleLayout subtitleLayout3 = ExoPlayerView.this.subtitleLayout;
                    if (subtitleLayout3 != null) {
                        subtitleLayout3.setCues((List) list);
                    }
                }
            };
        }
        // Registers for surface events; release removes this registration.
        this.surfaceView.getHolder().addCallback(this);
    }

    /**
     * Detaches the surface and removes the holder callback first, so a later surface event cannot
     * rebind it. It then stops and releases the core and clears both fields, so hasPlayer returns
     * false afterwards.
     */
    @Override // unnamed.AbstractPlayer
    public final void release() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.surface = null;
            playerCore.updateSurface(true);
        }
        this.surfaceView.getHolder().removeCallback(this);
        PlayerCore playerCore2 = this.player;
        if (playerCore2 != null) {
            playerCore2.internals.tracker.handler.sendEmptyMessage(4);
        }
        PlayerCore playerCore3 = this.player;
        if (playerCore3 != null) {
            playerCore3.release();
        }
        this.player = null;
        this.rendererBuilder = null;
    }

    /**
     * Divides the buffered position and the duration by 1000, keeping -1 as unknown. Either value
     * unknown gives 0, and a zero duration gives 100. For example, 30,000,000 buffered of
     * 120,000,000 gives 30000 × 100 / 120000 = 25.
     */
    @Override // unnamed.AbstractPlayer
    public final int getBufferedPercent() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            PlayerState2 playerInternals = playerCore.internals;
            PlaybackTracker playbackTracker = playerInternals.tracker;
            long j;
            if (playbackTracker.bufferedPositionUs == -1) {
                j = -1;
            } else {
                j = playbackTracker.bufferedPositionUs / 1000;
            }
            PlaybackTracker playbackTracker2 = playerInternals.tracker;
            long j2;
            if (playbackTracker2.durationUs == -1) {
                j2 = -1;
            } else {
                j2 = playbackTracker2.durationUs / 1000;
            }
            if (j != -1 && j2 != -1) {
                // There is no clamp, so a buffered position past the duration gives more than 100.
                return (int) (j2 != 0 ? (j * 100) / j2 : 100L);
            }
        }
        return 0;
    }

    /**
     * While seekCount is above zero, returns the target exactly as given to seekTo; otherwise
     * returns positionUs divided by 1000. Without a core it returns 0.
     */
    @Override // unnamed.AbstractPlayer
    public final long getPosition() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            PlaybackTracker playbackTracker = playerCore.internals.tracker;
            if (playbackTracker.seekCount.get() > 0) {
                return playbackTracker.seekPosition;
            }
            return playbackTracker.positionUs / 1000;
        }
        return 0L;
    }

    /**
     * Returns 0.0 when there is no core or no video format.
     */
    @Override // unnamed.AbstractPlayer
    public final double getFrameRate() {
        MediaTrackFormat listener;
        PlayerCore playerCore = this.player;
        return (playerCore == null || (listener = playerCore.videoFormat) == null) ? 0.0 : listener.frameRate;
    }

    /**
     * Builds menu items from the core's formats for the abstract type, using the renderer mapping
     * from selectTrack. An unknown type, no core or an empty format list gives an empty list.
     */
    @Override // unnamed.AbstractPlayer
    public final List<TrackInfoItem> getTracks(int i) {
        List<MediaFormat> list;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    list = null;
                } else {
                    PlayerCore playerCore = this.player;
                    if (playerCore != null) {
                        list = playerCore.getTrackFormats(2);
                    } else {
                        list = null;
                    }
                }
            } else {
                PlayerCore playerCore2 = this.player;
                if (playerCore2 != null) {
                    list = playerCore2.getTrackFormats(0);
                } else {
                    list = null;
                }
            }
        } else {
            PlayerCore playerCore3 = this.player;
            if (playerCore3 != null) {
                list = playerCore3.getTrackFormats(1);
            } else {
                list = null;
            }
        }
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOf(list, 10));
                int i2 = 0;
                for (Object next : list) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    MediaFormat mediaFormat = (MediaFormat) next;
                    boolean z = mediaFormat.h;
                    int i8 = mediaFormat.d;
                    int i7 = mediaFormat.s;
                    int i6 = mediaFormat.r;
                    int i4 = mediaFormat.j;
                    int i5 = mediaFormat.i;
                    String str = mediaFormat.c;
                    String label;
                    // When the format's h flag is set, the label is the "auto detected" string.
                    // Video joins the i×j dimensions (only when both are known), bitrate and
                    // suffix. Audio joins language, channel and sample-rate text, bitrate and
                    // suffix. Any other type joins language, bitrate and suffix.
                    if (z) {
                        Context context = App.appContext;
                        if (context == null) {
                            context = null;
                        }
                        label = context.getString(R.string.auto_detected);
                    } else if (FloatRounding.getMediaType(str).equals("video")) {
                        label = CollectionUtils.joinToString$default(ArrayUtils.nonNullList(new String[]{
                                i5 != -1 && i4 != -1 ? FormatUtils.formatDimensions(i5, i4, "x") : null,
                                MediaFormatUtil.formatBitrate(mediaFormat),
                                MediaFormatUtil.getLabelSuffix(mediaFormat)}), null, null, null, null, 63);
                    } else if (FloatRounding.getMediaType(str).equals("audio")) {
                        String trimmedLanguage = MediaFormatUtil.getTrimmedLanguage(mediaFormat);
                        String channelsLabel;
                        // Channel text: 1 gives "mono", 2 "stereo", 6 or 7 "5.1" and 8 "7.1". Any
                        // other count, for example 4, gives the count followed by "ch", and -1
                        // leaves the text out.
                        if (i6 == -1) {
                            channelsLabel = null;
                        } else if (i6 == 1) {
                            channelsLabel = "mono";
                        } else if (i6 == 2) {
                            channelsLabel = "stereo";
                        } else if (6 <= i6 && i6 < 8) {
                            channelsLabel = "5.1";
                        } else if (i6 == 8) {
                            channelsLabel = "7.1";
                        } else {
                            channelsLabel = TaskAction.concatIntString(i6, "ch");
                        }
                        String sampleRateLabel;
                        if (i7 == -1) {
                            sampleRateLabel = null;
                        } else {
                            Locale locale = Locale.US;
                            // Divides the value by 1000 and shows one decimal. For example, 44100
                            // gives "44.1KHz".
                            sampleRateLabel = String.format(locale, "%.1fKHz", Arrays.copyOf(new Object[]{Float.valueOf(i7 / 1000.0f)}, 1));
                        }
                        String joinToString$default = CollectionUtils.joinToString$default(
                                ArrayUtils.nonNullList(new String[]{channelsLabel, sampleRateLabel}), null, null, null, null, 63);
                        String[] strArr2 = new String[4];
                        strArr2[0] = trimmedLanguage;
                        strArr2[1] = StringUtils2.trimToNull(joinToString$default);
                        strArr2[2] = MediaFormatUtil.formatBitrate(mediaFormat);
                        strArr2[3] = MediaFormatUtil.getLabelSuffix(mediaFormat);
                        label = CollectionUtils.joinToString$default(ArrayUtils.nonNullList(strArr2), null, null, null, null, 63);
                    } else {
                        String[] strArr3 = new String[3];
                        strArr3[0] = MediaFormatUtil.getTrimmedLanguage(mediaFormat);
                        strArr3[1] = MediaFormatUtil.formatBitrate(mediaFormat);
                        strArr3[2] = MediaFormatUtil.getLabelSuffix(mediaFormat);
                        label = CollectionUtils.joinToString$default(ArrayUtils.nonNullList(strArr3), null, null, null, null, 63);
                    }
                    // A blank label becomes "unknown".
                    String trimToNull = StringUtils2.trimToNull(label);
                    if (trimToNull == null) {
                        trimToNull = "unknown";
                    }
                    // The item id is the format's position in the core's list.
                    TrackInfoItem trackInfoItem = new TrackInfoItem(i2, trimToNull, 8, MediaFormatUtil.getTrimmedLanguage(mediaFormat));
                    // Type 1 items carry the r and s values, and type 2 items carry the i by j
                    // size. Both put a negative d into group 0.
                    if (i != 1) {
                        if (i == 2) {
                            trackInfoItem.videoSize = new MenuEntry(i5, i4, 0.0f);
                            if (i8 < 0) {
                                i8 = 0;
                            }
                            trackInfoItem.groupIndex = i8;
                        }
                    } else {
                        trackInfoItem.audioParams = new Pair3(Integer.valueOf(i6), Integer.valueOf(i7));
                        if (i8 < 0) {
                            i8 = 0;
                        }
                        trackInfoItem.groupIndex = i8;
                    }
                    arrayList.add(trackInfoItem);
                    i2 = i3;
                }
                List<TrackInfoItem> list2 = CollectionUtils.toList(arrayList);
                // Type 3 lists get a leading item with id -1 using the "deactivate" string, placed
                // ahead of the real tracks.
                if (i != 3) {
                    return list2;
                }
                Context context2 = App.appContext;
                Context context3 = context2 != null ? context2 : null;
                String string = context3.getString(R.string.btn_provider_deactivate);
                return CollectionUtils.plus((Collection) Collections.singletonList(new TrackInfoItem(-1, string, 12, null)), (Iterable) list2);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Core state 2 reads as 2 directly. Core state 3 combined with internal state 1 also becomes
     * 2, and otherwise the internal state is used. The result maps 4 to Ready, 3 to Buffering and
     * 5 to Ended; anything else, including 1, 2 and no core, maps to Idle.
     */
    @Override // unnamed.AbstractPlayer
    public final PlayStatus getState() {
        Integer num;
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            int i2 = playerCore.state;
            int i;
            if (i2 != 2) {
                i = playerCore.internals.playbackState;
                if (i2 == 3 && i == 1) {
                    i = 2;
                }
            } else {
                i = 2;
            }
            num = i;
        } else {
            num = null;
        }
        if (num == null || num.intValue() != 4) {
            if (num == null || num.intValue() != 2) {
                if (num != null && num.intValue() == 3) {
                    return PlayStatus.Buffering;
                }
                if (num != null && num.intValue() == 5) {
                    return PlayStatus.Ended;
                }
            }
            return PlayStatus.Idle;
        }
        return PlayStatus.Ready;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    /**
     * Hands the new surface to the core, the same step openStream performs.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.surface = surfaceHolder.getSurface();
            playerCore.updateSurface(false);
        }
    }

    /**
     * Detaches the surface from the core before it goes away, passing true where the attach calls
     * pass false.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            playerCore.surface = null;
            playerCore.updateSurface(true);
        }
    }

    /**
     * True whenever a core exists and its finished flag is clear, including while paused or
     * buffering.
     */
    @Override // unnamed.AbstractPlayer
    public final boolean isPlaying() {
        PlayerCore playerCore = this.player;
        return (playerCore == null || playerCore.internals.finished) ? false : true;
    }

    @Override // unnamed.AbstractPlayer
    public final boolean hasPlayer() {
        return this.player != null;
    }

    /**
     * Applies the pref "121" percentage. For example, 50 gives 0.5.
     */
    @Override // unnamed.AbstractPlayer
    public final void resetVolume() {
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            AppState2.instance.getClass();
            playerCore.setVolume(AppSettings.getIntPref("121", 100) / 100.0f);
        }
    }

    @Override // unnamed.AbstractPlayer
    public final void onStart() {
    }

    @Override // unnamed.AbstractPlayer
    public final void setVisible(boolean z) {
        super.setVisible(z);
        PlayerCore playerCore = this.player;
        if (playerCore != null) {
            // Requests playback only while visible and not paused by the user.
            playerCore.setPlayWhenReady(z && !this.pausedByUser);
        }
    }

    /** The core's restart action, on the main thread: the current channel's stream is opened again. */
    public static final class StartRunnable implements Runnable {
        public final ExoPlayerView player;

        public StartRunnable(ExoPlayerView player) {
            this.player = player;
        }

        /**
         * Does nothing when the channel has no source id or the player has been released, so a
         * restart that runs after release has no effect.
         */
        @Override
        public final void run() {
            PlayerState state = player.playerState;
            String url = state.sourceIdFor(state.channel);
            if (url == null || !player.hasPlayer()) {
                return;
            }
            try {
                // Reopening through openStream stops the previous stream before preparing the new
                // one.
                player.openStream(url);
            } catch (UnsupportedEncodingException e) {
                Clock.logError(e, null);
            }
        }
    }
}
