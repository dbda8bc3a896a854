/*
 * Loads one media chunk and feeds its samples through a shared extractor into an inherited sample
 * output. Each sample time, and the format's x value when it is set, is shifted by sampleOffsetUs.
 * load() resumes from loadedBytes. The extractor is initialised once per holder and reset at the
 * start of each later chunk. Cancellation is a volatile flag that the read loop checks between
 * reads.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

public final class ExtractorMediaChunk extends AbstractMediaTrack implements Base64Codec {
    /**
     * Added to every sample time and to the format's x value.
     */
    public final long sampleOffsetUs;
    /**
     * Shared between chunks. load() makes this chunk its output before reading.
     */
    public final SharedState extractorHolder;
    public final int formatWidth;
    public final int formatHeight;
    /**
     * Written in load()'s finally block, and read back as the load position and as the resume
     * point.
     */
    public volatile int loadedBytes;
    public volatile boolean loadCanceled;
    public ExtractorOutput trackOutput;
    public MediaFormat mediaFormat;

    public ExtractorMediaChunk(Context2 dataSource, Request2 dataSpec, int type, ChunkFormat trackFormat, long startTimeUs,
                               long endTimeUs, int chunkIndex, long sampleOffsetUs, SharedState extractorHolder,
                               MediaFormat mediaFormat, int formatWidth, int formatHeight, ExtractorOutput trackOutput,
                               boolean isLast, int trackEncryptionBoxes) {
        super(dataSource, dataSpec, type, trackFormat, startTimeUs, endTimeUs, chunkIndex, isLast, trackEncryptionBoxes);
        this.extractorHolder = extractorHolder;
        this.sampleOffsetUs = sampleOffsetUs;
        this.formatWidth = formatWidth;
        this.formatHeight = formatHeight;
        this.mediaFormat = adjustFormat(mediaFormat, sampleOffsetUs, formatWidth, formatHeight);
        this.trackOutput = trackOutput;
    }

    /**
     * Returns null for a null format. A nonzero offset produces a copy with x + offset, for
     * example 1,000,000 + 500,000 = 1,500,000. An x of Long.MAX_VALUE is kept, because adding to
     * it would overflow.
     */
    public static MediaFormat adjustFormat(MediaFormat mediaFormat, long offsetUs, int width, int height) {
        if (mediaFormat == null) {
            return null;
        }
        if (offsetUs != 0 && mediaFormat.x != Long.MAX_VALUE) {
            long adjustedValue = mediaFormat.x + offsetUs;
            mediaFormat = new MediaFormat(mediaFormat.b, mediaFormat.c, mediaFormat.d, mediaFormat.e, mediaFormat.f, mediaFormat.i, mediaFormat.j, mediaFormat.m, mediaFormat.n, mediaFormat.r, mediaFormat.s, mediaFormat.w, adjustedValue, mediaFormat.g, mediaFormat.h, mediaFormat.k, mediaFormat.l, mediaFormat.t, mediaFormat.u, mediaFormat.v, mediaFormat.p, mediaFormat.o, mediaFormat.q);
        }
        // The format is returned unchanged only when width and height are both -1. If only one is
        // -1, d is still called.
        return (width == -1 && height == -1) ? mediaFormat : mediaFormat.d(width, height);
    }

    @Override
    public final ExtractorOutput getNextChunk() {
        return this.trackOutput;
    }

    @Override
    public final long getLoadPosition() {
        return this.loadedBytes;
    }

    @Override
    public final boolean isLoadCanceled() {
        return this.loadCanceled;
    }

    @Override
    public final MediaFormat getMediaFormat() {
        return this.mediaFormat;
    }

    @Override
    public final int readSampleData(ExtractorInput extractorInput, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        return this.sampleOutput.readSampleData(extractorInput, length, allowEndOfInput);
    }

    @Override
    public final void setSeekMap(TimeSource timeSource) {
    }

    @Override
    public final void appendSampleData(int length, ParsableByteArray byteBuf) {
        this.sampleOutput.appendSampleData(length, byteBuf);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey) {
        // For example, an extractor time of 2,000,000 with offset 500,000 is passed on as
        // 2,500,000.
        long sampleTimeUs = this.sampleOffsetUs + timeUs;
        this.sampleOutput.sampleMetadata(sampleTimeUs, flags, size, offset, encryptionKey);
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void setTrackOutput(ExtractorOutput extractorOutput) {
        this.trackOutput = extractorOutput;
    }

    @Override
    public final void setMediaFormat(MediaFormat mediaFormat) {
        // Applies the same offset and size rules as the constructor, so later formats match the
        // first one.
        this.mediaFormat = adjustFormat(mediaFormat, this.sampleOffsetUs, this.formatWidth, this.formatHeight);
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        // The spec is adjusted by the bytes already loaded. When loadedBytes is nonzero, the
        // extractor is neither initialised nor reset, and it keeps the state from the earlier
        // attempt.
        Request2 dataSpec = Loader.adjustSpec(this.dataSpec, this.loadedBytes);
        try {
            ChunkDataSource dataSource = this.dataSource;
            ExtractorInput extractorInput = new ExtractorInput(dataSource, dataSpec.absolutePosition, dataSource.open(dataSpec));
            if (this.loadedBytes == 0) {
                SharedState sharedState = this.extractorHolder;
                // Set before init or reset so that the extractor's output goes to this chunk.
                sharedState.output = this;
                Extractor2 extractor = sharedState.extractor;
                // Init runs only once per holder. Each later fresh chunk resets the extractor
                // instead.
                if (!sharedState.initialized) {
                    extractor.init(sharedState);
                    sharedState.initialized = true;
                } else {
                    extractor.reset();
                }
            }
            int result = 0;
            try {
                // Reads until the extractor returns a nonzero result or the load is cancelled. A
                // result of 1 fails checkState.
                while (result == 0 && !this.loadCanceled) {
                    result = this.extractorHolder.extractor.read(extractorInput, null);
                    Assertions.checkState(result != 1);
                }
            } finally {
                // Runs even when a read throws, so a retry knows how far it got. For example, with
                // a start of 1000 and an input position of 5000, it stores 4000.
                this.loadedBytes = (int) (extractorInput.position - this.dataSpec.absolutePosition);
            }
        } finally {
            // The data source is closed on every path, including a failed open.
            Loader.closeQuietly(this.dataSource);
        }
    }
}
