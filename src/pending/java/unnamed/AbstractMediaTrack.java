/*
 * Abstract ChunkLoader subclass that passes every constructor argument except isFinal to
 * ChunkLoader in the given order and keeps isFinal itself. It also holds a mutable bufferedIndex
 * and sampleHolder, and subclasses supply the next chunk through getNextChunk and the format
 * through getMediaFormat.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public abstract class AbstractMediaTrack extends ChunkLoader {

    public final boolean isFinal;

    public int bufferedIndex;

    public SampleOutput sampleHolder;

    public AbstractMediaTrack(final DataSource dataSource, final Request2 dataSpec, final int normalizedPriority,
                              final ChunkFormat eventListener, final long initialEndTimeUs,
                              final long liveEdgeTimeUs, final int totalTracks,
                              final boolean isFinal, final int trackIndex) {
        super(dataSource, dataSpec, normalizedPriority, eventListener, initialEndTimeUs,
                liveEdgeTimeUs, totalTracks, trackIndex);
        this.isFinal = isFinal;
    }

    public abstract ExtractorOutput getNextChunk();

    public abstract MediaFormat getMediaFormat();
}
