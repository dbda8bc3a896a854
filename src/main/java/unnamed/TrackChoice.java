package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * A track the player failed to play, handed to the listener's onSelectTracks: the track type
 * (C.TRACK_TYPE_VIDEO, _AUDIO, _TEXT) and the format of the failed track.
 */
public final class TrackChoice {
    public final int trackType;
    public final Format format;

    public TrackChoice(int trackType, Format format) {
        this.trackType = trackType;
        this.format = format;
    }
}
