package studio.daldefen.ottnavigator.integration.player;

/**
 * The playing screen as PlaybackController, BackgroundAudioService and the media session see it.
 * A screen hands one to PlaybackController.start while it plays; the service reads and drives it.
 */
public interface PlayerControl {
    /** What the notification and the session show; null or a placeholder falls back to the app name. */
    TrackInfo trackInfo();

    /** Whether prev and next are offered. */
    boolean hasSkipControls();

    void skip(boolean forward);

    boolean isPlaying();

    void play();

    void pause();

    /** Ends playback on the screen (the notification's and session's "stop"). */
    void close();

    /** Whether losing focus may only mute it (volume 0) while it keeps playing. */
    boolean canFadeOut();

    /** A locked hook keeps playing without the background-audio setting, and is paused rather than muted. */
    boolean isLocked();

    /** Whether it may go on playing when the screen goes off. */
    boolean canResume();

    /** Applies PlaybackController.volume to the player. */
    void applyVolume();
}
