/*
 * A media track that loads its whole input into one sample queue and then commits it as a single
 * sample. The loader thread runs load() while other threads can poll progress and request
 * cancellation, so the shared fields are volatile.
 */
package unnamed;


import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

public final class ExtractorLoadable extends AbstractMediaTrack {
    public volatile int bytesLoaded;
    public volatile boolean loadCanceled;
    public final MediaFormat mediaFormat;

    @Override
    public final ExtractorOutput getNextChunk() {
        // This track hands out no further chunks.
        return null;
    }

    public ExtractorLoadable(Context2 dataSource, Request2 dataSpec, ChunkFormat formatEvaluator, long startTime, long endTime, int trigger, MediaFormat mediaFormat2, int sampleHolder) {
        super(dataSource, dataSpec, 1, formatEvaluator, startTime, endTime, trigger, true, sampleHolder);
        this.mediaFormat = mediaFormat2;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final boolean isLoadCanceled() {
        return this.loadCanceled;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        // Reopens the request shifted by bytesLoaded, so a repeated load resumes after the bytes
        // already written.
        Request2 loadDataSpec = Loader.withPosition(this.dataSpec, this.bytesLoaded);
        try {
            this.dataSource.open(loadDataSpec);
            int read = 0;
            // append everything the source delivers to the sample queue until end of input
            while (read != -1) {
                // The count from the previous read is added at the top of the next pass. The
                // initial 0 adds nothing, and every positive read is counted before -1 ends the
                // loop.
                this.bytesLoaded += read;
                SampleQueue2 sampleQueue = this.sampleHolder.queue;
                // Reads into the current allocation node at the queue's write offset, limited to
                // the space prepareForAppend reports.
                int length = sampleQueue.prepareForAppend(Integer.MAX_VALUE);
                AllocationNode2 allocationNode = sampleQueue.writeAllocationNode;
                read = this.dataSource.read(allocationNode.data, allocationNode.offset + sampleQueue.writeOffset, length);
                if (read != -1) {
                    sampleQueue.writeOffset += read;
                    sampleQueue.totalBytesWritten += (long) read;
                }
            }
            // The whole payload is committed as one sample at sampleTime, sized by the total bytes
            // loaded.
            this.sampleHolder.commitSample(this.sampleTime, 1, this.bytesLoaded, 0, null);
        } finally {
            // The source is closed whether the read ends normally or throws.
            Loader.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final long getLoadedBytes() {
        return (long) this.bytesLoaded;
    }

    @Override
    public final MediaFormat getMediaFormat() {
        return this.mediaFormat;
    }
}
