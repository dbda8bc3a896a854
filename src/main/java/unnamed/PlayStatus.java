package unnamed;

/**
 * What a player engine reports about its stream: ExoPlayer's idle, buffering, ready and ended
 * states, which the VLC and system-player engines map onto.
 */
public enum PlayStatus {
    Idle,
    Buffering,
    Ready,
    Ended
}
