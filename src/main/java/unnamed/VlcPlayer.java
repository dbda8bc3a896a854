/*
 * Plays streams through libVLC behind the AbstractPlayer interface. The constructor readies two
 * SurfaceViews, one passed to the superclass and this.surface for subtitles, and starts a boot
 * task through VlcRuntime. openUrl either starts at once with a retained shared LibVLC or
 * dispatches a PlayTask. startPlayback swaps the held library, builds the user agent, creates and
 * wires a new MediaPlayer and hands the old and new players to PlayerSwapTask. libVLC callbacks
 * then drive state, paused, pausable and the layout fields, and release gives both native objects
 * back through runOnMainThread tasks.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.MediaPlayer.EventListener;
import org.videolan.libvlc.MediaPlayer.TrackDescription;
import org.videolan.libvlc.interfaces.IMedia.Track;
import org.videolan.libvlc.interfaces.IMedia.VideoTrack;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.interfaces.IVLCVout.Callback;
import org.videolan.libvlc.interfaces.IVLCVout.OnNewVideoLayoutListener;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Is its own libVLC event listener, output callback and layout listener; the MediaPlayer built in
 * startPlayback reports here.
 */
public final class VlcPlayer extends AbstractPlayer implements EventListener, Callback, OnNewVideoLayoutListener {
    /**
     * The library this player holds a retain on. It is swapped under lock, and any previous one is
     * released through ReleaseLibTask on the main thread.
     */
    public LibVLC libVlc;
    /**
     * Idle after construction, then moved by onEvent through Buffering, Ready and Ended.
     */
    public volatile PlayStatus state;
    /**
     * Volatile and swapped from several threads, so each method reads it once into a local before
     * the null check and the use.
     */
    public volatile MediaPlayer mediaPlayer;

    /**
     * Built in startPlayback and captured by loadSubtitle for the subtitle request.
     */
    public volatile String userAgent;

    /**
     * Only the buffering event writes it; nothing in this class resets it for a new stream.
     */
    public volatile int bufferingPercent;

    /**
     * Bumped for each dispatched PlayTask, each startPlayback and each release; the new value goes
     * to PlayTask and PlayerSwapTask.
     */
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    /** Whether a new stream starts silent (MediaPlaybackTask reads it); nothing sets it in this copy, toggleMute goes by the volume. */
    public boolean muted;
    /**
     * Second SurfaceView, placed over the video and given to libVLC as the subtitle view.
     */
    public final SurfaceView surface;
    /** Visible part of the video, as libVLC reports it. */
    public volatile int visibleWidth;
    public volatile int visibleHeight;
    /**
     * Guards swapping libVlc, and in release also clearing mediaPlayer, so a library taken out is
     * handled only by the thread that took it.
     */
    public final Object lock = new Object();

    public VlcPlayer(PlayerState playerState) {
        // obtainFirstSurface is static because the surface must exist before super runs; the
        // holder's container goes with it.
        super(playerState, ((PlayerSurfaceHolder) playerState.holder.getValue()).surfaceHolder, obtainFirstSurface(playerState));
        PlayStatus compositeCallback = PlayStatus.Idle;
        PlayerSurfaceHolder value = (PlayerSurfaceHolder) playerState.holder.getValue();
        // Takes out any SurfaceView still referenced by surfaceRef and drops the reference.
        Reference weakReference = value.surfaceRef;
        if (weakReference != null) {
            SurfaceView surfaceView = (SurfaceView) weakReference.get();
            if (surfaceView != null) {
                value.surfaceHolder.removeView(surfaceView);
            }
        }
        value.surfaceRef = null;
        // 8 is View.GONE, so the holder's subtitle view, video view and subtitle layout are
        // hidden.
        value.subtitleView.setVisibility(8);
        View view = value.videoView;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = value.subtitleLayout;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        final ActionDispatcher1 bootRunnable = new ActionDispatcher1(8);
        VlcRuntime vlcRuntime = VlcRuntime.INSTANCE;
        // The counter value is clamped into 0..4 before it indexes bucketSizes; the retry delay
        // comes from settings.
        vlcRuntime.dispatch(playerState.activity, (int) Settings2.retryDelay.get(true), MediaUtil.bucketSizes[Ranges.coerceInInt(MediaUtil.readCounter(false), 0, 4)], bootRunnable);
        PlayerSurfaceHolder value2 = (PlayerSurfaceHolder) playerState.holder.getValue();
        // Same reuse-or-create step as obtainFirstSurface, for the second slot.
        Reference reference = value2.secondStaleSurfaceRef;
        SurfaceView surfaceView2 = null;
        if (reference != null) {
            surfaceView2 = (SurfaceView) reference.get();
        }
        if (surfaceView2 == null) {
            surfaceView2 = new SurfaceView(value2.activity);
            ViewGroup viewGroup = value2.surfaceHolder;
            // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so the surface is full-size and
            // centred in the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
            Unit unit = Unit.INSTANCE;
            viewGroup.addView(surfaceView2, layoutParams);
            value2.secondStaleSurfaceRef = new WeakReference<>(surfaceView2);
        }
        this.surface = surfaceView2;
        this.state = compositeCallback;
    }

    /**
     * Reuses the SurfaceView in firstStaleSurfaceRef while it is still alive. Otherwise it creates
     * one, adds it to the container and keeps only a weak reference, so the container is what
     * holds the view alive.
     */
    private static SurfaceView obtainFirstSurface(PlayerState playerState) {
        PlayerSurfaceHolder value = (PlayerSurfaceHolder) playerState.holder.getValue();
        Reference reference = value.firstStaleSurfaceRef;
        SurfaceView surfaceView = null;
        if (reference != null) {
            surfaceView = (SurfaceView) reference.get();
        }
        if (surfaceView == null) {
            surfaceView = new SurfaceView(value.activity);
            ViewGroup viewGroup = value.surfaceHolder;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
            Unit unit = Unit.INSTANCE;
            viewGroup.addView(surfaceView, layoutParams);
            value.firstStaleSurfaceRef = new WeakReference<>(surfaceView);
        }
        return surfaceView;
    }

    /**
     * Posts to the main looper when VlcRuntime.useMainLooper is set, otherwise runs the callback
     * inline on the calling thread. Code after a call may therefore run before or after the
     * callback.
     */
    public static void runOnMainThread(Function0 callback5) {
        VlcRuntime vlcRuntime = VlcRuntime.INSTANCE;
        if (VlcRuntime.useMainLooper) {
            VlcRuntime.postToMain(callback5);
        } else {
            callback5.invoke();
        }
    }

    /**
     * Pushes the rounded window size only when views are attached; any failure is reported, not
     * thrown.
     */
    @Override
    public final void updateWindowSize() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            IVLCVout vout = mediaPlayer != null ? mediaPlayer.getVLCVout() : null;
            IVLCVout attachedVout = (vout != null && vout.areViewsAttached()) ? vout : null;
            if (attachedVout != null) {
                attachedVout.setWindowSize(FloatRounding.roundToInt(this.windowWidth), FloatRounding.roundToInt(this.windowHeight));
            }
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
    }

    /**
     * The fast path needs a shared LibVLC, a matching key from keySupplier and a successful
     * retain(). Ownership of that retain then passes to startPlayback. Otherwise a PlayTask with a
     * fresh request id is dispatched the same way as the constructor's boot task.
     */
    @Override
    public final void openUrl(String uri) {
        VlcRuntime vlcRuntime = VlcRuntime.INSTANCE;
        LibVLC libVLC = VlcRuntime.libVlc;
        LibVLC retained = null;
        if (libVLC != null && ObjectUtils.equal(VlcRuntime.expectedKey, VlcRuntime.keySupplier.invoke())) {
            if (libVLC.retain()) {
                retained = libVLC;
            }
        }
        if (retained != null) {
            startPlayback(retained, uri);
            return;
        }
        PlayTask requestRunnable = new PlayTask(this.requestCounter.incrementAndGet(), this, uri);
        vlcRuntime.dispatch(this.playerState.activity, (int) Settings2.retryDelay.get(true), MediaUtil.bucketSizes[Ranges.coerceInInt(MediaUtil.readCounter(false), 0, 4)], requestRunnable);
    }

    /**
     * Becoming active with a pausable stream runs ActivateTask and sets paused; becoming active
     * otherwise only calls super. Becoming inactive runs TaskDispatcher and clears paused. paused
     * is written after runOnMainThread, which may already have run the task inline.
     */
    @Override
    public final void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            if (this.pausable) {
                runOnMainThread(new ActivateTask(3, this));
                this.paused = true;
                return;
            }
            return;
        }
        runOnMainThread(new TaskDispatcher(28, this));
        this.paused = false;
    }

    /**
     * Subtracts playerState.offset before seeking. For example, position 90000 with offset 30000
     * seeks libVLC to 60000 ms. Without a player it does nothing.
     */
    @Override
    public final void seekTo(long position) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setTime(position - this.playerState.offset);
        }
    }

    /**
     * Needs a held library. The current userAgent is captured now, so a later startPlayback does
     * not change this request.
     */
    @Override
    public final void loadSubtitle(String path) {
        LibVLC libVLC = this.libVlc;
        if (libVLC == null) {
            return;
        }
        runOnMainThread(new DeferredAction3(this, libVLC, path, this.userAgent, 8));
    }

    /**
     * Type 1 is audio, 2 video and 3 subtitles, matching getTracks. index is the libVLC track id
     * carried in TrackInfoItem, and other types are ignored.
     */
    @Override
    public final void selectTrack(int type, int index) {
        MediaPlayer mediaPlayer;
        if (type == 1) {
            MediaPlayer audioPlayer = this.mediaPlayer;
            if (audioPlayer != null) {
                audioPlayer.setAudioTrack(index);
            }
        } else if (type != 2) {
            if (type == 3 && (mediaPlayer = this.mediaPlayer) != null) {
                mediaPlayer.setSpuTrack(index);
            }
        } else {
            MediaPlayer videoPlayer = this.mediaPlayer;
            if (videoPlayer != null) {
                videoPlayer.setVideoTrack(index);
            }
        }
    }

    /**
     * Caller units are milliseconds and libVLC takes microseconds, so 250 becomes 250000.
     */
    @Override
    public final void setAudioDelay(long delay) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setAudioDelay(delay * 1000);
        }
    }

    /**
     * The rate is narrowed to float, as libVLC takes it.
     */
    @Override
    public final void setSpeed(double rate) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setRate((float) rate);
        }
    }

    @Override
    public final void resume() {
        runOnMainThread(new ObfuscatedTask(24, this));
    }

    /**
     * Size is the visible area from the last layout callback. Bitrate is null without a current
     * video track, and frame rate is -1 when unknown.
     */
    @Override
    public final StreamFormatInfo getStreamInfo() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        Track currentVideoTrack = mediaPlayer != null ? mediaPlayer.getCurrentVideoTrack() : null;
        Pair3 pair = new Pair3(this.visibleWidth, this.visibleHeight);
        return new StreamFormatInfo(pair, currentVideoTrack != null ? Integer.valueOf(currentVideoTrack.bitrate) : null, Double.valueOf(getFrameRate()), null, Integer.valueOf(this.playerState.audioTracks), Integer.valueOf(this.playerState.videoTracks), Integer.valueOf(this.playerState.subtitleTracks), 904);
    }

    /**
     * Any non-zero volume becomes 0 and 0 becomes 100, so unmuting restores 100 rather than the
     * earlier level or the saved preference.
     */
    @Override
    public final void toggleMute() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.getVolume() == 0) {
            mediaPlayer.setVolume(100);
        } else {
            mediaPlayer.setVolume(0);
        }
    }

    /**
     * Always returns true. A channel whose provider supplies a non-blank referrer only triggers a
     * message that this backend cannot send it.
     */
    @Override
    public final boolean reuseFor(PlayerState playerState) {
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(playerState.channel);
        if (StringUtils2.trimToNull(provider != null ? provider.resolveRef(playerState.channel) : null) != null) {
            UiHelper uiHelper = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper, playerState.activity, "codec does not support http referrer");
        }
        return true;
    }

    /**
     * Precondition: the caller has already retained library, and this player takes that retain
     * over. The method ends with mediaPlayer still null and the new player reaches only
     * PlayerSwapTask, so getters in between fall back to their defaults.
     */
    public final void startPlayback(LibVLC library, String uri) {
        LibVLC previous;
        synchronized (this.lock) {
            previous = this.libVlc;
            this.libVlc = library;
        }
        // The previously held library is released on the main thread, outside the lock.
        if (previous != null) {
            VlcRuntime.postToMain(new ReleaseLibTask(1, previous));
        }
        this.sourceType = "unknown";
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider providerOf = AccountManager.providerOf(this.playerState.channel);
        Logger5 logger5 = MediaSourceBuilder.lazyLogger;
        HashMap requestHeaders = MediaSourceBuilder.getRequestHeaders(this.playerState.channel);
        Channel2 channel2 = this.playerState.channel;
        VlcRuntime vlcRuntime = VlcRuntime.INSTANCE;
        String versionName = VlcRuntime.versionName;
        // The version string is cached in VlcRuntime. Without a shared library a fallback string
        // is used and not cached, and a failing version() leaves it null for this call.
        if (versionName == null) {
            if (VlcRuntime.libVlc == null) {
                versionName = FallbackStrings.getString(0);
            } else {
                try {
                    versionName = LibVLC.version();
                    VlcRuntime.versionName = versionName;
                } catch (Exception e) {
                    Logger5 handlerLazy = Clock.handlerLazy;
                    LogStrings.getString(1);
                    versionName = null;
                }
            }
        }
        this.userAgent = UserAgents.build(providerOf, null, requestHeaders, channel2, Keys.concat("", versionName));
        // The old player leaves the field before the new one exists and is passed on to
        // PlayerSwapTask.
        MediaPlayer oldPlayer = this.mediaPlayer;
        this.mediaPlayer = null;
        // Fresh id for this start, handed to PlayerSwapTask.
        int requestId = this.requestCounter.incrementAndGet();
        MediaPlayer newPlayer = new MediaPlayer(library);
        try {
            newPlayer.setEventListener(this);
            IVLCVout vout = newPlayer.getVLCVout();
            // Output is wired only once per player: video goes to the inherited surfaceView, and
            // subtitles go to this.surface when subtitleMode is 0 or above.
            if (!vout.areViewsAttached()) {
                vout.setVideoView(this.surfaceView);
                // Media-overlay Z order puts this surface above the video surface. Format -2
                // (PixelFormat.TRANSLUCENT) lets the video show through where no subtitle is
                // drawn.
                this.surface.setZOrderMediaOverlay(true);
                this.surface.getHolder().setFormat(-2);
                if ((int) Settings2.subtitleMode.get(true) >= 0) {
                    vout.setSubtitlesView(this.surface);
                }
                vout.setWindowSize(FloatRounding.roundToInt(this.windowWidth), FloatRounding.roundToInt(this.windowHeight));
                vout.addCallback(this);
                // attachViews(this) also registers the layout listener that receives
                // onNewVideoLayout.
                vout.attachViews(this);
            }
        } catch (Exception e) {
            // Wiring failures are reported, and the swap below still runs.
            ErrorReporter.reportException(e);
        }
        // Assumed pausable until libVLC's pausable event (270) says otherwise.
        this.pausable = true;
        runOnMainThread(new PlayerSwapTask(oldPlayer, this, newPlayer, library, uri, requestId));
    }

    /**
     * Acts only when no player exists and the shared library passes the same key and retain check
     * as openUrl. The player it creates has no listener or attached views. If the check fails,
     * nothing changes.
     */
    @Override
    public final void setup() {
        if (this.mediaPlayer == null) {
            VlcRuntime vlcRuntime = VlcRuntime.INSTANCE;
            LibVLC libVLC = VlcRuntime.libVlc;
            LibVLC retained = null;
            if (libVLC != null && ObjectUtils.equal(VlcRuntime.expectedKey, VlcRuntime.keySupplier.invoke()) && libVLC.retain()) {
                retained = libVLC;
            }
            if (retained != null) {
                LibVLC previous;
                synchronized (this.lock) {
                    previous = this.libVlc;
                    this.libVlc = retained;
                }
                if (previous != null) {
                    VlcRuntime.postToMain(new ReleaseLibTask(1, previous));
                }
                this.mediaPlayer = new MediaPlayer(retained);
            }
        }
    }

    /**
     * Under the lock the counter is bumped and both references are taken and cleared, so a second
     * call finds nulls and only bumps the counter. Views are detached and the callback removed on
     * the caller's thread. The player and then the library are released through main-thread tasks.
     */
    @Override
    public final void release() {
        MediaPlayer mediaPlayer;
        LibVLC libVLC;
        synchronized (this.lock) {
            this.requestCounter.incrementAndGet();
            mediaPlayer = this.mediaPlayer;
            libVLC = this.libVlc;
            this.mediaPlayer = null;
            this.libVlc = null;
        }
        if (mediaPlayer != null) {
            IVLCVout vout = mediaPlayer.getVLCVout();
            vout.detachViews();
            vout.removeCallback(this);
            runOnMainThread(new TaskLambda(28, mediaPlayer));
        }
        if (libVLC != null) {
            runOnMainThread(new ReleaseAction(0, libVLC));
        }
    }

    /**
     * Converts microseconds back to milliseconds with truncation, so 1999 gives 1; returns 0
     * without a player.
     */
    @Override
    public final long getAudioDelay() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        return (mediaPlayer != null ? mediaPlayer.getAudioDelay() : 0L) / 1000L;
    }

    @Override
    public final int getBufferedPercent() {
        return this.bufferingPercent;
    }

    /**
     * libVLC time in milliseconds; 0 without a player.
     */
    @Override
    public final long getPosition() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            return mediaPlayer.getTime();
        }
        return 0L;
    }

    /**
     * Numerator over denominator when both are positive, e.g. 30000/1001 is about 29.97. Returns
     * -1 with no player, no current video track or a non-positive part.
     */
    @Override
    public final double getFrameRate() {
        VideoTrack currentVideoTrack;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        return (mediaPlayer == null || (currentVideoTrack = mediaPlayer.getCurrentVideoTrack()) == null || currentVideoTrack.frameRateDen <= 0 || currentVideoTrack.frameRateNum <= 0) ? -1.0d : (double) currentVideoTrack.frameRateNum / currentVideoTrack.frameRateDen;
    }

    @Override
    public final int getBufferSize() {
        return (int) Settings2.bufferSize.get(true);
    }

    /**
     * 1.0 when no player exists.
     */
    @Override
    public final double getSpeed() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            return mediaPlayer.getRate();
        }
        return 1.0d;
    }

    /**
     * 1 lists audio, 2 video and 3 subtitle tracks, and each libVLC description becomes a
     * TrackInfoItem with its id and name. A missing player, a null track array or any other type
     * gives EmptyItems.INSTANCE; otherwise the list goes through CollectionUtils.copyOf.
     */
    @Override
    public final List<TrackInfoItem> getTracks(int type) {
        if (type == 1) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            TrackDescription[] audioTracks = mediaPlayer != null ? mediaPlayer.getAudioTracks() : null;
            List audioList = null;
            if (audioTracks != null) {
                ArrayList audioItems = new ArrayList(audioTracks.length);
                for (TrackDescription description : audioTracks) {
                    audioItems.add(new TrackInfoItem(description.id, description.name, 12, null));
                }
                audioList = CollectionUtils.copyOf(audioItems);
            }
            return audioList == null ? EmptyItems.INSTANCE : audioList;
        } else if (type != 2) {
            if (type != 3) {
                return EmptyItems.INSTANCE;
            }
            MediaPlayer spuPlayer = this.mediaPlayer;
            TrackDescription[] spuTracks = spuPlayer != null ? spuPlayer.getSpuTracks() : null;
            List spuList = null;
            if (spuTracks != null) {
                ArrayList spuItems = new ArrayList(spuTracks.length);
                for (TrackDescription description : spuTracks) {
                    spuItems.add(new TrackInfoItem(description.id, description.name, 12, null));
                }
                spuList = CollectionUtils.copyOf(spuItems);
            }
            return spuList == null ? EmptyItems.INSTANCE : spuList;
        } else {
            MediaPlayer videoPlayer = this.mediaPlayer;
            TrackDescription[] videoTracks = videoPlayer != null ? videoPlayer.getVideoTracks() : null;
            List videoList = null;
            if (videoTracks != null) {
                ArrayList videoItems = new ArrayList(videoTracks.length);
                for (TrackDescription description : videoTracks) {
                    videoItems.add(new TrackInfoItem(description.id, description.name, 12, null));
                }
                videoList = CollectionUtils.copyOf(videoItems);
            }
            return videoList == null ? EmptyItems.INSTANCE : videoList;
        }
    }

    /**
     * Codes are libVLC MediaPlayer.Event types. Only some change state; the rest return without
     * effect.
     */
    @Override // org.videolan.libvlc.MediaPlayer.EventListener
    public final void onEvent(MediaPlayer.Event event) {
        PlayStatus ready = PlayStatus.Ready;
        switch (event.type) {
            case 256: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            case 258: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            // Buffering (259): the percent is truncated to int. Below 100 keeps Buffering and 100
            // gives Ready, e.g. 42.7 gives 42 and Buffering.
            case 259: {
                Logger5 logger = Clock.handlerLazy;
                PlayStatus buffering = this.state = PlayStatus.Buffering;
                this.bufferingPercent = (int) event.getBuffering();
                this.state = this.bufferingPercent < 100 ? buffering : ready;
                return;
            }
            // Playing (260): Ready and not paused.
            case 260: {
                Logger5 logger = Clock.handlerLazy;
                this.state = ready;
                this.paused = false;
                return;
            }
            case 261:
                this.paused = true;
                return;
            case 262: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            // EndReached (265): Ended, and the activity is told with reason "ended" and true.
            case 265: {
                Logger5 logger = Clock.handlerLazy;
                this.state = PlayStatus.Ended;
                this.playerState.activity.onPlaybackFinished("ended", true);
                return;
            }
            // EncounteredError (266): MergedLambdaTask goes through runOnMainThread before the
            // activity is told with null and false; inline mode runs the task first.
            case 266: {
                Logger5 logger = Clock.handlerLazy;
                runOnMainThread(new MergedLambdaTask(27, this));
                PlayerActivity playerActivity = this.playerState.activity;
                playerActivity.onPlaybackFinished(null, false);
                return;
            }
            case 267: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            case 268: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            case 269:
                event.getSeekable();
                return;
            // PausableChanged (270): stored for setActive.
            case 270:
                this.pausable = event.getPausable();
                return;
            case 273: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            // Vout (274): clears loading and schedules VlcVoutTask. With the fixed delay of -1 it
            // is always posted at once.
            case 274: {
                Logger5 logger = Clock.handlerLazy;
                setLoading(false);
                long longValue = Integer.valueOf(-1).longValue();
                VlcVoutTask delayedRetry = new VlcVoutTask(this);
                if (longValue <= 0L) {
                    ((Handler) Clock.handlerLazy.getValue()).post(delayedRetry);
                    return;
                }
                ((Handler) Clock.handlerLazy.getValue()).postDelayed(delayedRetry, longValue);
                return;
            }
            case 276: {
                Logger5 logger = Clock.handlerLazy;
                event.getEsChangedType();
                return;
            }
            case 277: {
                Logger5 logger = Clock.handlerLazy;
                event.getEsChangedType();
                return;
            }
            case 278: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
            default: {
                Logger5 logger = Clock.handlerLazy;
                return;
            }
        }
    }

    /**
     * A 0x0 layout is ignored and the last size kept. Pixel ratio is sarNum/sarDen, e.g. 64/45 is
     * about 1.42, or 1.0 when either part is not positive. applyLayout runs after all fields are
     * set.
     */
    @Override // org.videolan.libvlc.interfaces.IVLCVout.OnNewVideoLayoutListener
    public final void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        if (width == height && width == 0) {
            return;
        }
        this.videoWidth = width;
        this.videoHeight = height;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.pixelRatio = (sarNum <= 0 || sarDen <= 0) ? 1.0d : (double) sarNum / sarDen;
        applyLayout();
    }

    @Override // org.videolan.libvlc.interfaces.IVLCVout.Callback
    public final void onSurfacesCreated(IVLCVout vout) {
    }

    @Override // org.videolan.libvlc.interfaces.IVLCVout.Callback
    public final void onSurfacesDestroyed(IVLCVout vout) {
    }

    @Override
    public final PlayStatus getState() {
        return this.state;
    }

    @Override
    public final boolean isPaused() {
        return this.paused;
    }

    @Override
    public final boolean hasPlayer() {
        return this.mediaPlayer != null;
    }

    /**
     * Reads the saved volume preference "121", with a default of 100.
     */
    @Override
    public final void resetVolume() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(AppSettings.getIntPref("121", 100));
        }
    }

    @Override
    public final void reset() {
        runOnMainThread(new PlayerTask(6, this));
    }

    /**
     * An unpause is ignored while libVLC is already playing. A pause, or an unpause without a
     * playing player, updates super and then runs LambdaDispatcher.
     */
    @Override
    public final void setPaused(boolean pause) {
        if (!pause) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;
            }
        }
        super.setPaused(pause);
        runOnMainThread(new LambdaDispatcher(23, this));
    }
}
