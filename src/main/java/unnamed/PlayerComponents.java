package unnamed;

/**
 * A player as TrackFactory builds it: the player, its track selector and, when audio processing
 * was asked for, the processor that shifts the audio in time.
 */
public final class PlayerComponents {
    public final ExoPlayerWrapper player;
    public final CustomTrackSelector trackSelector;
    public final TempoAudioProcessor timeShift;

    public PlayerComponents(ExoPlayerWrapper player, CustomTrackSelector trackSelector, TempoAudioProcessor timeShift) {
        this.player = player;
        this.trackSelector = trackSelector;
        this.timeShift = timeShift;
    }
}
