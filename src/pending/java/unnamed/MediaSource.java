package unnamed;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.MediaPeriod;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {

    void addEventListener(Handler handler, MediaSourceEventListener listener);

    void removeEventListener(MediaSourceEventListener listener);

    void enable(AbstractFieldElement caller);

    void disable(AbstractFieldElement caller);

    void releaseSource(AbstractFieldElement caller);

    MediaItem getMediaItem();

    void maybeThrowSourceError() throws IOException;

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, BufferAllocator allocator, long startPosition);

    void releasePeriod(MediaPeriod mediaPeriod);

    void prepareSourceInternal(AbstractFieldElement caller, TransferListener transferListener);

    void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.d listener);

    void removeDrmEventListener(com.google.android.exoplayer2.drm.d listener);
}
