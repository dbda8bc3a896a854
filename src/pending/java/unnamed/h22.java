/*
 * An initialization chunk whose load runs a shared extractor over its bytes to pick up format and
 * seek data; any sample data delivered to it throws IllegalStateException. SharedState is shared
 * with other chunks. On a load starting at position zero, this chunk registers itself as
 * sharedState.chunk, then either initializes the extractor once or calls its seek() if another
 * chunk already initialized it. The read loop stops on a nonzero extractor result or when
 * cancelLoad sets the flag, and loadPosition lets a later load() resume mid-chunk.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

public final class h22 extends BaseChunk implements Base64Codec {
    public final SharedState sharedState;
    public MediaFormat mediaFormat;
    public lc1 extractorOutput;
    public TimeSource seekMap;
    /**
     * Volatile so a value written by one thread's load is read by another; it holds bytes consumed
     * relative to the spec's start.
     */
    public volatile int loadPosition;
    /**
     * Volatile so a cancelLoad call from another thread is seen by the running read loop on its
     * next check.
     */
    public volatile boolean loadCanceled;

    public h22(Context2 context2, Request2 request2, int i, ChunkFormat listener, SharedState sharedState, int i2) {
        super(context2, request2, 2, i, listener, i2);
        this.sharedState = sharedState;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        Request2 subrange = ll4.subrange(this.dataSpec, this.loadPosition);
        try {
            d41 extractorInput = new d41(this.dataSource, subrange.position, this.dataSource.open(subrange));
            // Only a load starting at zero registers and prepares the extractor; a resumed load
            // keeps the extractor state from the earlier attempt.
            if (this.loadPosition == 0) {
                SharedState sharedState = this.sharedState;
                sharedState.chunk = this;
                if (!sharedState.initialized) {
                    sharedState.extractor.init(sharedState);
                    sharedState.initialized = true;
                } else {
                    sharedState.extractor.seek();
                }
            }
            int i = 0;
            try {
                while (i == 0 && !this.loadCanceled) {
                    i = this.sharedState.extractor.read(extractorInput, null);
                    // A result of 1 fails this state check, so the loop continues only on 0 and
                    // ends on any other value.
                    Assertions.checkState(i != 1);
                }
            } finally {
                // Runs even on exception or cancel, storing bytes consumed relative to the spec's
                // start; a spec at 1000 with the input at 1500 stores 500.
                this.loadPosition = (int) (extractorInput.position - this.dataSpec.position);
            }
        } finally {
            // The data source is closed whether the load finishes, throws or is cancelled.
            ll4.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final boolean isLoadCanceled() {
        return this.loadCanceled;
    }

    @Override
    public final void setExtractorOutput(lc1 extractorOutput) {
        this.extractorOutput = extractorOutput;
    }

    @Override
    public final void setSeekMap(TimeSource seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public final long getStartTimeUs() {
        return this.loadPosition;
    }

    @Override
    public final void consumeSampleMetadata(long j, int i, int i2, int i3, byte[] bArr) {
        throw new IllegalStateException("Unexpected sample data in initialization chunk");
    }

    @Override
    public final void setFormat(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    @Override
    public final int readSampleData(d41 extractorInput, int i, boolean z) throws IOException, InterruptedException {
        throw new IllegalStateException("Unexpected sample data in initialization chunk");
    }

    @Override
    public final void readSampleEncryption(int i, am4 byteBuf) {
        throw new IllegalStateException("Unexpected sample data in initialization chunk");
    }
}
