package unnamed;

/** Receives the state, video size and errors of a PlayerCore (ExoPlayerView registers one). */
public interface PlayerListener {
    void onPlaybackState(int state);

    void onVideoSizeChanged(int width, float pixelRatio, int height);

    void onError(Exception e);
}
