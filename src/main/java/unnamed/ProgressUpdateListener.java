package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** A cast UI controller told of the stream's progress (only the position is used). */
public interface ProgressUpdateListener extends RemoteMediaClient.ProgressListener {
    void onProgressUpdated(long progressMs);

    @Override
    default void onProgressUpdated(long progressMs, long durationMs) {
        onProgressUpdated(progressMs);
    }
}
