package unnamed;

/** State of the radio list's player (RadioPlayer.state). */
public enum RadioPlaybackState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    FAILED
}
