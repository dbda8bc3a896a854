/*
 * Loads a chunk's whole payload into memory for ExoPlayer. load opens the data spec and reads in
 * 16384-byte steps into a growing buffer until the source reports end of input or cancelLoad is
 * seen, then keeps a copy trimmed to the bytes read. Cancellation is checked only between reads.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

public abstract class BufferedDataLoader extends com.google.android.exoplayer2.source.chunk.Chunk {
    /**
     * Volatile so that a cancel set on another thread is seen by the read loop.
     */
    public volatile boolean cancelled;
    /**
     * Must be non-null before load runs; it grows in 16384-byte steps, e.g. a 16384-byte buffer
     * becomes 32768 once 16384 bytes have been read.
     */
    public byte[] buffer;

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(dataSpec);
            int bytesRead = 0;
            int totalRead = 0;
            while (bytesRead != -1 && !cancelled) {
                byte[] buf = this.buffer;
                if (buf.length < totalRead + 16384) {
                    this.buffer = Arrays.copyOf(buf, buf.length + 16384);
                }
                bytesRead = this.dataSource.read(this.buffer, totalRead, 16384);
                if (bytesRead != -1) {
                    totalRead += bytesRead;
                }
            }
            // A cancelled load keeps no data, even if some bytes were read.
            if (!cancelled) {
                byte[] temp = this.buffer;
                ((EncryptedMediaChunk) this).data = Arrays.copyOf(temp, totalRead);
            }
        } finally {
            // Runs after success, cancellation or an IOException alike, so the source is closed in
            // every case.
            com.google.android.exoplayer2.util.Util.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }



    public BufferedDataLoader(DataSource dataSource, DataSpec dataSpec, int trackType,
                              Format trackFormat, int trackSelectionReason,
                              Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                startTimeUs, endTimeUs);
    }
}
