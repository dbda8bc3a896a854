package studio.daldefen.ottnavigator;

import unnamed.TrackInfoItem;

/** Tracks chosen before a VOD reload, applied once the player is ready again (audio type 1, text type 3). */
public final class PendingTracks {
    public final TrackInfoItem audio;
    public final TrackInfoItem text;

    public PendingTracks(TrackInfoItem audio, TrackInfoItem text) {
        this.audio = audio;
        this.text = text;
    }
}
