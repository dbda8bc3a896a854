package unnamed;

/**
 * The clock a renderer drives playback by, when it has one.
 */
public interface PlaybackClock {
}
