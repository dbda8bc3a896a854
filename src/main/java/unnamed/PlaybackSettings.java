package unnamed;

/** Playback settings a channel's programme lookup reads: the archive's time shift in hours. */
public final class PlaybackSettings {
    public final Logger5 offsetHours;

    public PlaybackSettings(Logger5 offsetHours) {
        this.offsetHours = offsetHours;
    }
}
