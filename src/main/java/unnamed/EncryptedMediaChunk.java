/*
 * Chunk type used for loading HLS encryption keys, passing every loader argument straight to
 * BufferedDataLoader and adding one byte-array field.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.Format;

public final class EncryptedMediaChunk extends BufferedDataLoader {
    /**
     * Nothing shown here writes this field; the key IV is set on the inherited buffer instead.
     */
    public byte[] data;

    public EncryptedMediaChunk(DataSource dataSource, DataSpec dataSpec, int type, Format format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }
}
