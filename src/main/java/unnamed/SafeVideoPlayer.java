/*
 * Plays a stream through a SafeVideoView backed by the platform MediaPlayer, as one AbstractPlayer
 * implementation. The constructor swaps the shared surface holder over to the video view, hiding
 * surface and subtitle views. reuseFor must run before openUrl for account headers and the referer
 * to apply; openUrl merges them with user agent, referer and URL credentials, starts the view and
 * attaches listeners. mediaPlayer is cleared by openUrl, stop, halt and release, and every method
 * that reads it checks for null, so queries fall back to defaults (0 position, 1.0 speed, 0.0
 * frame rate, no tracks) while no player is held.
 */
package unnamed;

import kotlin.Unit;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.SyncParams;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Base64;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.ui.views.SafeVideoView;

public final class SafeVideoPlayer extends AbstractPlayer {
    /**
     * Same instance as the holder's videoView; set once in the constructor and reused across
     * openUrl calls.
     */
    public final SafeVideoView videoView;
    /**
     * Not assigned in this class except to null; all uses are null-guarded.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Extra request headers from the account, replaced by reuseFor; starts as an empty map so
     * openUrl can copy it before reuseFor ever runs.
     */
    public Map<String, String> headers;
    /**
     * Referer resolved by the provider in reuseFor; sent only when non-null.
     */
    public String referer;
    /**
     * When true, reuseFor refuses reuse; reset clears it.
     */
    public boolean blocked;
    /**
     * Desired mute state, flipped by toggleMute even when no player is present to apply it.
     */
    public boolean muted;
    /**
     * Read only by getState to tell Buffering from Idle while the view is not playing.
     */
    public boolean buffering;

    // Returns the holder's video view, creating and attaching it on first use.
    private static SafeVideoView createVideoView(PlayerState state) {
        Logger5 holder = state.holder;
        PlayerSurfaceHolder playerSurfaceHolder = (PlayerSurfaceHolder) holder.getValue();
        SafeVideoView view = playerSurfaceHolder.videoView;
        if (view == null) {
            view = new SafeVideoView(playerSurfaceHolder.activity);
            ViewGroup container = playerSurfaceHolder.surfaceHolder;
            // -1 is MATCH_PARENT for both width and height, so the view fills the container and is
            // centered.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER;
            Unit unit = Unit.INSTANCE;
            container.addView(view, params);
            playerSurfaceHolder.videoView = view;
        }
        return view;
    }

    @Override
    public void openUrl(final String url) throws UnsupportedEncodingException {
        Logger5 b;
        b = Clock.instance;
        // Clearing the reference before stopPlayback keeps other methods from touching the player
        // being torn down.
        this.mediaPlayer = null;
        SafeVideoView vv = this.videoView;
        vv.stopPlayback();
        this.sourceType = "unknown";

        // Later puts replace earlier entries, so precedence rises in order: account headers, then
        // MediaSourceBuilder headers, defaults, then User-Agent, Referer and Authorization.
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.putAll(this.headers);
        MediaSourceBuilder.applyRequestHeaders(this.playerState.channel, null, requestHeaders);
        AccountManager accountManager = AccountManager.INSTANCE;
        // The user agent is built before applyDefaults and put afterwards, so it wins over any
        // default User-Agent.
        final String userAgent = UserAgents.build(AccountManager.providerOf(this.playerState.channel), null, requestHeaders, this.playerState.channel, null);
        UserAgents.applyDefaults(requestHeaders);
        requestHeaders.put("User-Agent", userAgent);

        if (this.referer != null) {
            requestHeaders.put("Referer", this.referer);
        }

        // Credentials embedded in the URL become a Basic Authorization header: for user info
        // "user:p%40ss", URL-decoding gives "user:p@ss", whose UTF-8 bytes are Base64-encoded
        // without line breaks.
        String userInfo = Uri.parse(url).getUserInfo();
        if (userInfo != null) {
            String providerRef = StringUtils2.normalize(userInfo);
            if (providerRef != null) {
                byte[] userPass = Base64.encode(
                        URLDecoder.decode(providerRef, "UTF-8").getBytes(CharsetHolder.UTF8), Base64.NO_WRAP
                );
                requestHeaders.put("Authorization", "Basic " + new String(userPass, CharsetHolder.UTF8));
            }
        }

        // Headers must be set with the URI here, before start, since the view opens the stream
        // with them.
        vv.setVideoURI(Uri.parse(url), requestHeaders);
        vv.setOnPreparedListener(new VideoPreparedListener(this));
        vv.setOnErrorListener(new MediaErrorListener(this));
        vv.setOnInfoListener(new InfoHandler(this));
        // Listeners are attached before start so preparation, error, info and completion events
        // from this playback reach this player.
        vv.setOnCompletionListener(new CompletionHandler(1, this));
        ((PlayerSurfaceHolder) this.playerState.holder.getValue()).getOverlayContainer().clearSubtitles();
        vv.start();
    }

    @Override
    public void setPaused(boolean paused) {
        // The superclass records the paused flag first; the view then pauses or resumes.
        super.setPaused(paused);
        SafeVideoView vv = this.videoView;
        if (paused) {
            vv.pause();
        } else {
            vv.start();
        }
    }

    @Override
    public void seekTo(long position) {
        if (this.mediaPlayer != null) {
            // Positions are shifted by playerState.offset before the int cast: position 90000 with
            // offset 30000 seeks to 60000 ms.
            this.mediaPlayer.seekTo((int)(position - this.playerState.offset));
        }
    }

    /**
     * Streams open exactly like plain URLs.
     */
    @Override
    public void openStream(String url) throws UnsupportedEncodingException {
        this.openUrl(url);
    }

    @Override
    public void selectTrack(int groupIndex, int trackIndex) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.selectTrack(trackIndex);
        }
    }

    @Override
    public void setSpeed(double speed) {
        // PlaybackParams needs API 23; on older devices and without a player this does nothing.
        if (Build.VERSION.SDK_INT >= 23 && this.mediaPlayer != null) {
            PlaybackParams playbackParams = this.mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed((float)speed);
            this.mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public void stop() {
        this.mediaPlayer = null;
        this.videoView.stopPlayback();
    }

    @Override
    public StreamFormatInfo getStreamInfo() {
        Integer width = this.videoWidth;
        Integer height = this.videoHeight;
        // Width and height are whatever the superclass currently holds, even before the stream is
        // prepared.
        Pair3 dimensions = new Pair3(width, height);
        Integer channelCount = null;
        // Channel count needs track info and stays null on API below 23, without a player, or if
        // any lookup throws.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                MediaPlayer player = this.mediaPlayer;
                if (player != null) {
                    MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
                    if (trackInfo != null) {
                        MediaPlayer player1 = this.mediaPlayer;
                        if (player1 != null) {
                            // 2 is MEDIA_TRACK_TYPE_AUDIO, so this is the selected audio track;
                            // the index is range-checked because the call can return -1.
                            int selectedTrack = player1.getSelectedTrack(2);
                            if (selectedTrack >= 0 && selectedTrack < trackInfo.length
                                    && trackInfo[selectedTrack].getFormat() != null
                                    && trackInfo[selectedTrack].getFormat().containsKey("channel-count")) {
                                channelCount = trackInfo[selectedTrack].getFormat().getInteger("channel-count");
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        double frameRate = this.getFrameRate();
        PlayerState state = this.playerState;
        int audioTracks = state.audioTracks;
        int videoTracks = state.videoTracks;
        int subtitleTracks = state.subtitleTracks;
        // Width/height, frame rate and channel count come from the player, track counts from
        // playerState; the second field is always null.
        return new StreamFormatInfo(dimensions, null, Double.valueOf(frameRate), channelCount, Integer.valueOf(videoTracks),
                Integer.valueOf(audioTracks), Integer.valueOf(subtitleTracks), 898);
    }

    @Override
    public void toggleMute() {
        this.muted = !this.muted;
        if (this.muted) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setVolume(0.0F, 0.0F);
            }
        } else if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(1.0F, 1.0F);
        }

    }

    @Override
    public boolean reuseFor(PlayerState state) {
        if (this.blocked) {
            return false;
        } else {
            AccountManager accountManager = AccountManager.INSTANCE;
            StreamProvider provider = AccountManager.providerOf(state.channel);
            // userInfo stays null when there is no provider, no account or no extras map;
            // otherwise it is the "http" extra, parsed into headers.
            String userInfo = null;
            this.referer = provider != null ? provider.resolveRef(state.channel) : null;
            Logger5 b = JsonParser.instance;
            if (provider != null) {
                Account2 account = provider.account;
                if (account == null) {
                    account = null;
                }

                if (account != null) {
                    MapCache<String, String> extras = account.extras;
                    if (extras != null) {
                        userInfo = extras.get("http");
                    }
                }
            }

            this.headers = JsonParser.parseStringMap(userInfo);
            return true;
        }
    }

    @Override
    public void reset() {
        this.blocked = false;
    }

    @Override
    public void release() {
        this.mediaPlayer = null;
    }

    @Override
    public int getBufferedPercent() {
        return this.videoView.getBufferPercentage();
    }

    @Override
    public long getPosition() {
        // Returns 0 when there is no player or the query throws.
        long position = 0L;
        try {
            if (this.mediaPlayer != null) {
                position = this.mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
        }

        return position;
    }

    @Override
    public double getFrameRate() {
        // Tries playback metrics first (API 26+), then SyncParams (API 23+), else returns 0.0;
        // exceptions in either step fall through to the next.
        double frameRate = 0.0;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Object count = null;
                Object playing = null;
                if (this.mediaPlayer != null) {
                    BaseBundle metrics = this.mediaPlayer.getMetrics();
                    count = metrics != null ? metrics.get("android.media.mediaplayer.frames") : null;
                    playing = metrics != null ? metrics.get("android.media.mediaplayer.playingMs") : null;
                }

                Number frames = count instanceof Number ? (Number) count : null;
                Double value = null;
                // Requires positive playing time to avoid dividing by zero: 1500 frames over 60000
                // ms gives 1500 * 1000 / 60000 = 25.0 fps.
                if (frames != null && playing instanceof Number && ((Number) playing).longValue() > 0) {
                    value = frames.doubleValue() * 1000.0 / ((Number) playing).longValue();
                }

                if (value != null) {
                    return value;
                }
            } catch (Exception e) {
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Double count1 = null;
                if (this.mediaPlayer != null) {
                    SyncParams syncParams = this.mediaPlayer.getSyncParams();
                    // Exceptions thrown here are caught below, so an unreadable rate falls through
                    // to 0.0.
                    count1 = syncParams != null ? (double) syncParams.getFrameRate() : null;
                }

                Double value = count1;
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {
            }
        }

        return frameRate;
    }

    @Override
    public double getSpeed() {
        // 1.0 is returned when the speed cannot be read: below API 23, without a player or params,
        // or on an exception.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                if (this.mediaPlayer != null) {
                    PlaybackParams params = this.mediaPlayer.getPlaybackParams();
                    if (params != null) {
                        return (double) params.getSpeed();
                    }
                }
            } catch (Exception e) {
            }
        }

        return 1.0;
    }

    @Override
    public List<TrackInfoItem> getTracks(int type) {
        // Both types stay -1 for any type other than 1, 2 or 3; MediaPlayer track types are never
        // negative, so no track matches and the list is empty.
        int secondaryType = -1;
        MediaPlayer.TrackInfo[] trackInfo = null;
        int primaryType = -1;
        try {
            if (this.mediaPlayer != null) {
                trackInfo = this.mediaPlayer.getTrackInfo();
            }
        } catch (Exception err) {
            Logger5 b = Clock.instance;
            Clock.report(err, null);
            trackInfo = null;
        }

        if (trackInfo != null) {
            if (type == 1) {
                primaryType = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO;
            } else if (type == 2) {
                primaryType = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO;
            } else if (type == 3) {
                primaryType = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;
                // Text tracks include both timed text and subtitle track types.
                secondaryType = MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE;
            }

            ArrayList<TrackInfoItem> trackInfoItems = new ArrayList<>();
            int trackInfoItem = 0;
            for(int trackInfoLength = trackInfo.length; trackInfoItem < trackInfoLength; trackInfoItem++) {
                MediaPlayer.TrackInfo track = trackInfo[trackInfoItem];
                if (track.getTrackType() == primaryType || track.getTrackType() == secondaryType) {
                    Object format = track.getFormat();
                    // Label is the language, a space and the format's string form, or an empty
                    // string when there is no format, e.g. "eng " plus the format text.
                    String label = track.getLanguage() + " " + String.valueOf(format == null ? "" : format);

                    trackInfoItems.add(new TrackInfoItem(
                            trackInfoItem,
                            label,
                            12,
                            null
                    ));
                }
            }

            return trackInfoItems;
        } else {
            return java.util.Collections.emptyList();
        }
    }

    @Override
    public PlayStatus getState() {
        // Playing always reports Ready; otherwise the buffering flag picks Buffering or Idle.
        if (this.videoView.isPlaying()) {
            return PlayStatus.Ready;
        } else {
            return this.buffering ? PlayStatus.Buffering : PlayStatus.Idle;
        }
    }

    @Override
    public boolean isPaused() {
        // Any non-playing view, including one never started or stopped, counts as paused.
        return !this.videoView.isPlaying();
    }

    @Override
    public boolean hasPlayer() {
        return this.mediaPlayer != null;
    }

    @Override
    public void resetVolume() {
        // Preference "121" holds a percentage, default 100; 75 gives 0.75 on both channels.
        float volPct = AppSettings.getIntPref("121", 100) / 100.0F;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volPct, volPct);
        }

    }

    @Override
    public void halt() {
        this.mediaPlayer = null;
        this.videoView.stopPlayback();
    }

    @Override
    public void setLoading(boolean loading) {
        // A request to show loading always passes through; a request to clear it is ignored while
        // the view is playing.
        if (loading || !this.videoView.isPlaying()) {
            super.setLoading(loading);
        }
    }

    public SafeVideoPlayer(PlayerState state) {
        // createVideoView runs during argument evaluation, so the holder's videoView is set before
        // the body reads it.
        super(state, ((PlayerSurfaceHolder)state.holder.getValue()).surfaceHolder, createVideoView(state));
        Logger5 b = state.holder;
        PlayerSurfaceHolder surfaces = (PlayerSurfaceHolder)b.getValue();
        Reference surfaceRef = surfaces.surfaceRef;
        // A SurfaceView left by another player is detached from the shared container, and its
        // reference is cleared so it is not reused.
        if (surfaceRef != null) {
            SurfaceView surfaceView = (SurfaceView)surfaceRef.get();
            if (surfaceView != null) {
                surfaces.surfaceHolder.removeView(surfaceView);
            }
        }

        surfaces.surfaceRef = null;
        surfaces.removeSurfaces();
        // 8 is GONE and 0 is VISIBLE: subtitle views are hidden and the video view is shown.
        surfaces.subtitleView.setVisibility(8);
        View view = surfaces.videoView;
        if (view != null) {
            view.setVisibility(0);
        }

        view = surfaces.subtitleLayout;
        if (view != null) {
            view.setVisibility(8);
        }

        this.videoView = surfaces.videoView;
        // Empty until reuseFor supplies account headers.
        this.headers = java.util.Collections.emptyMap();
    }
}
