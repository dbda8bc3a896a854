package unnamed;

import java.io.IOException;

/**
 * A chunk of media that is loaded from its source: where it comes from, why it was chosen, its
 * format, the times it covers, its index and the id of the source it belongs to.
 */
public abstract class ChunkLoader {
    public final DataSource dataSource;
    public final Request2 dataSpec;
    public final int trigger;
    public final ChunkFormat format;
    public final long startTimeUs;
    public final long endTimeUs;
    public final int chunkIndex;
    public final int parentId;

    public ChunkLoader(DataSource dataSource, Request2 dataSpec, int trigger, ChunkFormat format, long startTimeUs, long endTimeUs, int chunkIndex, int parentId) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.trigger = trigger;
        this.format = format;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkIndex = chunkIndex;
        this.parentId = parentId;
    }

    public abstract void load() throws IOException, InterruptedException;
}
