/*
 * ExoPlayer chunk that streams one data span through a ChunkExtractor and can resume after
 * interruption. loadPosition counts bytes consumed from the start of dataSpec. When it is zero,
 * the extractor is first initialised with chunkHolder; every load then opens a subrange starting
 * at that offset. cancelLoad sets a volatile flag that the read loop checks before each read.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class MediaChunkLoader extends Chunk {
    public final ChunkExtractor callback;
    public volatile boolean canceled;
    public long loadPosition;
    public ChunkExtractor.TrackOutputProvider chunkHolder;

    public MediaChunkLoader(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, ChunkExtractor chunkExtractorWrapper) {
        // Both times are C.TIME_UNSET, so the chunk carries no media start or end time.
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.callback = chunkExtractorWrapper;
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        if (this.loadPosition == 0L) {
            // chunkHolder must be assigned before the first load, because init receives it only
            // when nothing has been read yet.
            this.callback.init(this.chunkHolder, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec loadDataSpec = this.dataSpec.subrange(this.loadPosition);
            DefaultExtractorInput inputPosition = new DefaultExtractorInput(this.dataSource, loadDataSpec.position, this.dataSource.open(loadDataSpec));
            boolean continueLoading = true;
            try {
                while (!this.canceled && continueLoading) {
                    int result = this.callback.read(inputPosition) ? 0 : -1; // the served extractor reads and checks for seeks itself
                    Assertions.checkState(result != 1);
                    // The loop stops when read returns false or when cancel is observed between
                    // reads.
                    continueLoading = result == 0;
                }
            } finally {
                // Saved in finally so a failed or canceled load resumes at the last byte read:
                // dataSpec.position 1000 with input at 1500 gives loadPosition 500.
                this.loadPosition = inputPosition.getPosition() - this.dataSpec.position;
            }
        } finally {
            // The source is closed on every exit path, including a failed open or read.
            Util.closeQuietly(this.dataSource);
        }
    }
}
