/*
 * A base for loadable chunks that stores the source, request, format and timing values given at
 * construction. Subclasses supply only getStartTimeUs().
 */
package unnamed;

public abstract class BaseChunk implements ThreadLoader.Loadable {
    public final DataSource dataSource;
    public final Request2 dataSpec;
    public final int startTime;
    public final int trackSelectionReason;
    public final int type2;
    public final ChunkFormat trackFormat;

    public abstract long getStartTimeUs();

    public BaseChunk(DataSource dataSource, Request2 dataSpec, int type2, int trackSelectionReason, ChunkFormat trackFormat, int startTime) {
        // This call throws NullPointerException on a null source before any field is assigned.
        dataSource.getClass();
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type2 = type2;
        this.trackSelectionReason = trackSelectionReason;
        this.trackFormat = trackFormat;
        this.startTime = startTime;
    }
}
