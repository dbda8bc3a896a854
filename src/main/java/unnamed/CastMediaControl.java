package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** The playback commands the cast media session sends to the device's RemoteMediaClient. */
public final class CastMediaControl {
    public final RemoteMediaClient client;

    public CastMediaControl(RemoteMediaClient client) {
        this.client = client;
    }

    public void seek(SeekRequest request) {
        client.seek(request.toOptions());
    }

    /** Pauses when playing, plays when paused. */
    public void togglePlayPause() {
        client.togglePlayback();
    }

    /** Whether the device has a media session to command (the seek bar seeks only then). */
    public boolean isConnected() {
        return client.hasMediaSession();
    }

    public boolean isLiveStream() {
        return client.isLiveStream();
    }
}
