package unnamed;

public interface PlaybackController {
    PlaybackParameters getPlaybackParameters();
    void setPlaybackParameters(PlaybackParameters playbackParameters);
    long getPositionUs();
}
