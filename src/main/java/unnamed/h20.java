/*
 * Base for one chunk load, holding what to read (data source and spec), the track type and format
 * it serves, and why and with what data it was selected. It also holds the chunk's start and end
 * media times. Each instance wraps the source in its own StatsDataSource, so byte counts cover
 * this chunk alone, and takes a fresh load-event id when constructed.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import com.google.android.exoplayer2.Format;

public abstract class h20 implements Loader.Loadable {
    public final long chunkUid;
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final long endTimeUs;
    public final long startTimeUs;
    public final Object trackSelectionData;
    public final int trackSelectionReason;
    public final Format trackFormat;
    public final int trackType;

    public h20(DataSource dataSource, DataSpec dataSpec, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // Loads must read through this wrapper rather than the raw source, or the wrapper's byte
        // statistics stay at zero.
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // getNewId hands out a new id on each call, so two chunks built with identical arguments
        // still report distinct load events.
        this.chunkUid = LoadEventInfo.getNewId();
    }
}
