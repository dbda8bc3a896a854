package unnamed;

/** State of the radio player (RetryController.state / playbackState): being started, playing, or retrying after a failure. */
public enum RadioState {
    CONNECTING,
    PLAYING,
    RETRYING
}
