/*
 * Contract for a media track source: callers check readiness, count tracks, read each track's
 * MediaFormat, select or disable tracks, prepare with a SourceStream, read chunk data, reset, and
 * surface deferred errors.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;
import java.util.List;

public interface TrackSource {
    boolean isReady();

    int getTrackCount();

    MediaFormat getFormat(int i);

    void selectTrack(int i);

    void disable();

    void reset();

    void prepare(SourceStream sourceStream);

    void readData(List<? extends ChunkTrackStream> list, long j, ChunkRequestHolder requestHolder);

    void maybeThrowError() throws IOException;
}
