package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

public interface PlaybackController {
    PlaybackParameters getPlaybackParameters();
    void setPlaybackParameters(PlaybackParameters playbackParameters);
    long getPositionUs();
}
