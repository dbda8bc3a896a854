package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * The base of EncryptedMediaChunk: a chunk (ExoPlayer's Chunk) whose bytes are loaded into a buffer.
 * How it loaded them is lost in this copy, so loading throws.
 */
public abstract class BufferedDataChunk extends Chunk {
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
        throw new IllegalStateException("BufferedDataChunk.load is lost in this copy");
    }
}
