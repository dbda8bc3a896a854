package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.Format;

public final class EncryptedMediaChunk extends BufferedDataChunk {
    public byte[] data;

    public EncryptedMediaChunk(DataSource dataSource, DataSpec dataSpec, int type, Format format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    /** Keeps the loaded bytes (the key or data this chunk fetched) in data. */
    @Override
    protected void consume(byte[] loaded, int limit) {
        this.data = java.util.Arrays.copyOf(loaded, limit);
    }
}
