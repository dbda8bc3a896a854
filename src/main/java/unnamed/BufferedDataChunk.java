package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

/**
 * The base of EncryptedMediaChunk: a chunk (ExoPlayer's Chunk) whose bytes are loaded into a buffer.
 * Loading reads the whole data spec into a growing buffer, 16 KiB at a time, and hands the buffer
 * and its length to consume unless the load was cancelled (ExoPlayer's DataChunk). The first
 * commit's own copy of this class is BufferedDataLoader (src/pending), which stores the bytes
 * straight into EncryptedMediaChunk.data: once it is in the build, EncryptedMediaChunk extends it
 * and this stand-in goes.
 */
public abstract class BufferedDataChunk extends Chunk {
    private static final int READ_GRANULARITY = 16 * 1024;

    public volatile boolean loadCanceled;

    protected BufferedDataChunk(DataSource dataSource, DataSpec dataSpec, int type, Format format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            byte[] data = new byte[READ_GRANULARITY];
            int limit = 0;
            int bytesRead = 0;
            while (bytesRead != C.RESULT_END_OF_INPUT && !loadCanceled) {
                if (data.length < limit + READ_GRANULARITY) {
                    data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
                }
                bytesRead = dataSource.read(data, limit, READ_GRANULARITY);
                if (bytesRead != C.RESULT_END_OF_INPUT) {
                    limit += bytesRead;
                }
            }
            if (!loadCanceled) {
                consume(data, limit);
            }
        } finally {
            Util.closeQuietly(dataSource);
        }
    }

    /** Takes the loaded bytes: the first limit bytes of data. */
    protected abstract void consume(byte[] data, int limit) throws IOException;
}
