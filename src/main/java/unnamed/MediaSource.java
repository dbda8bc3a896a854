/*
 * Declares what a media source offers to its callers. These are registration of event and DRM
 * listeners, and enable, disable, prepare and release calls keyed by a caller. Periods are created
 * from a MediaPeriodId, allocator and start position, then passed back for release.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.MediaPeriod;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {

    void addEventListener(Handler handler, MediaSourceEventListener listener);

    void removeEventListener(MediaSourceEventListener listener);

    void enable(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller caller);

    void disable(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller caller);

    void releaseSource(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller caller);

    MediaItem getMediaItem();

    void maybeThrowSourceError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, BufferAllocator allocator, long startPosition);

    void releasePeriod(MediaPeriod mediaPeriod);

    /**
     * Takes the same caller type as enable, disable and releaseSource, plus a transfer listener.
     */
    void prepareSourceInternal(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller caller, TransferListener transferListener);

    void addDrmEventListener(Handler handler, DrmSessionEventListener listener);

    void removeDrmEventListener(DrmSessionEventListener listener);
}
