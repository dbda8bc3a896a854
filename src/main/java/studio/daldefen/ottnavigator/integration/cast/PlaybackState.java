package studio.daldefen.ottnavigator.integration.cast;

/**
 * The state of a send-to-TV playback on a renderer. Starting, Playing and Paused count as a live
 * session; the placard picks its text by the ordinal (0 sending, 2 paused, else playing).
 */
public enum PlaybackState {
    Starting,
    Playing,
    Paused,
    Stopped,
    Failed
}
