package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.Format;

public abstract class h20 implements BitmapUtils {
    public final long chunkUid;
    public final DataSourceWrapper dataSource;
    public final tx0 dataSpec;
    public final long endTimeUs;
    public final long startTimeUs;
    public final Object trackSelectionData;
    public final int trackSelectionReason;
    public final Format trackFormat;
    public final int trackType;

    public h20(DataSource dataSource, tx0 dataSpec, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = new DataSourceWrapper(dataSource);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkUid = IdGenerator.counter.getAndIncrement();
    }
}
