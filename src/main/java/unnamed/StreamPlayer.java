/*
 * Wraps one ExoPlayerWrapper created with a TimeStretchFilter, with a StreamPlayerListener that
 * gets this object. Set streamUrl, then call play: it stops the engine, sets a new media source
 * for the URL and type, prepares it and starts playback. After release, setVolume does nothing and
 * a second release returns at once. The two helpers read ICY headers from a format and find the
 * first audio format among the current tracks.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.Metadata.Entry;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Collections;

import studio.daldefen.ottnavigator.App;

public final class StreamPlayer {
    public final ExoPlayerWrapper player;
    public final Channel2 channel;
    public final Base64Codec codec;
    public final TimeStretchFilter filter;
    /**
     * Must be set before play; while it is null, play returns without touching the engine.
     */
    public String streamUrl;
    /**
     * Set to true when play is called with type "hls".
     */
    public boolean isHls;
    public boolean released;
    public boolean active;
    public int retries;
    public final Context context;

    public StreamPlayer(App app, Channel2 channel, Base64Codec codec) {
        this.channel = channel;
        this.codec = codec;
        this.filter = new TimeStretchFilter();
        // The filter is the only entry in the list passed to createPlayer, and only the resulting
        // player is kept.
        this.player = TrackFactory.createPlayer(app, channel, true, false, Collections.singletonList(filter), 16).player;
        this.context = app.getApplicationContext();
        player.addListener(new StreamPlayerListener(this));
    }

    /**
     * Returns the first IcyHeaders entry in the format's metadata; null when there is no metadata
     * or no such entry.
     */
    public static IcyHeaders findIcyHeaders(Format format) {
        IcyHeaders icyHeaders;
        Metadata metadata = format.metadata;
        if (metadata != null) {
            for (int i = 0; i < metadata.length(); i++) {
                Entry entry = metadata.get(i);
                if (entry instanceof IcyHeaders) {
                    icyHeaders = (IcyHeaders) entry;
                } else {
                    icyHeaders = null;
                }
                if (icyHeaders != null) {
                    return icyHeaders;
                }
            }
        }
        return null;
    }

    public final void play(String type) {
        String streamUrl = this.streamUrl;
        if (streamUrl == null) {
            return;
        }
        // type must not be null, since equals is called on it.
        if (type.equals("hls")) {
            this.isHls = true;
        }
        Logger5 handlerRef = Clock.mainHandler;
        ExoPlayerWrapper engine = this.player;
        // The current playback is stopped before the new source is set, so one engine can switch
        // streams.
        engine.stop(false);
        Logger5 builderLogger = MediaSourceBuilder.lazyLogger;
        engine.setMediaSource(MediaSourceBuilder.createMediaSource(context, streamUrl, type, channel, null, null, null, null, 240));
        // prepare comes before setPlayWhenReady(true), so playback starts once the new source is
        // ready.
        engine.prepare();
        engine.setPlayWhenReady(true);
    }

    public final void release() {
        ExoPlayerWrapper engine = this.player;
        // The flag is set before stopping, so even if stop or release throws, later calls return
        // here.
        if (this.released) {
            return;
        }
        this.released = true;
        try {
            engine.stop(false);
            engine.release();
        } catch (Exception e) {
            Logger5 handlerRef = Clock.mainHandler;
        }
    }

    public final Format findAudioFormat() {
        TrackGroupArray groups = this.player.getCurrentTrackGroups();
        int length = groups.length;
        for (int i = 0; i < length; i++) {
            TrackGroup group = groups.get(i);
            // Empty groups are skipped, and only each group's first format is checked.
            if (group.length > 0) {
                String mimeType = group.getFormat(0).sampleMimeType;
                // Matches MIME types that begin with "audio", such as "audio/mp4a-latm"; the first
                // matching group wins and null means none.
                if (mimeType != null && StringAffixes.startsWith(mimeType, "audio", false)) {
                    return group.getFormat(0);
                }
            }
        }
        return null;
    }

    public final void setVolume(float volume) {
        // Volume changes after release are ignored, so the released engine is not touched.
        if (!this.released) {
            this.player.setVolume(volume);
        }
    }
}
