/*
 * Loads one media chunk through an extractor, wrapping the upstream in an AesDataSource when both
 * a key and an IV are given, and keeps the byte count reached so a later load can resume. load
 * feeds the data source into the extractor until it stops returning 0 or the load is canceled,
 * then takes the latest sample timestamp across the tracks. The volatile flag lets the read loop
 * see a cancel made from another thread.
 */
package unnamed;

import java.io.IOException;

public final class MediaChunkLoader2 extends ChunkLoader {
    public final int flags;
    public final ExoTrackSource sparseTracks;
    public final boolean encrypted;
    public long lastSampleTime;

    public volatile boolean canceled;
    public int loadedBytes;

    public MediaChunkLoader2(Context2 upstreamFactory, Request2 dataSpec, ChunkFormat listener, long startMs, long endMs, int priority, int flags, ExoTrackSource sparseTracks, byte[] encryptionKey, byte[] encryptionIv) {
        super(!(encryptionKey == null || encryptionIv == null) ? new AesDataSource(upstreamFactory, encryptionKey, encryptionIv) : upstreamFactory, dataSpec, 0, listener, startMs, endMs, priority, -1);
        this.flags = flags;
        this.sparseTracks = sparseTracks;
        this.encrypted = (encryptionKey == null || encryptionIv == null) ? false : true;
        // Starts at the chunk end time and is replaced only if some track reports a largest
        // timestamp.
        this.lastSampleTime = endMs;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        boolean encrypted = this.encrypted;
        int loadedBytes = this.loadedBytes;
        // On a resumed load, an encrypted chunk is reopened from its start and the loaded bytes
        // are skipped after decryption, while a plain chunk requests only the remaining subrange.
        boolean isEncrypted = encrypted && loadedBytes != 0;
        Request2 loadDataSpec = this.dataSpec;
        if (!encrypted) {
            loadDataSpec = Loader.subrange(loadDataSpec, loadedBytes);
        }
        try {
            DataSourceInput mediaDataSource = new DataSourceInput(this.dataSource, loadDataSpec.position, this.dataSource.open(loadDataSpec));
            if (isEncrypted) {
                mediaDataSource.skipFully(this.loadedBytes);
            }
            try {
                int readResult = 0;
                while (readResult == 0 && !this.canceled) {
                    readResult = this.sparseTracks.extractor.read(mediaDataSource, null);
                    // A read result of 1 is rejected by the state check.
                    Assertions.checkState(readResult != 1);
                }
                ExoTrackSource exoTrackSource = this.sparseTracks;
                long largestComparablePreviousSampleTimestampThing = Long.MIN_VALUE;
                for (int i = 0; i < exoTrackSource.tracks.size(); i++) {
                    largestComparablePreviousSampleTimestampThing = Math.max(largestComparablePreviousSampleTimestampThing, exoTrackSource.tracks.valueAt(i).largestTimestamp);
                }
                // With no tracks, or only tracks at Long.MIN_VALUE, the end time is kept.
                if (largestComparablePreviousSampleTimestampThing != Long.MIN_VALUE) {
                    this.lastSampleTime = largestComparablePreviousSampleTimestampThing;
                }
            } finally {
                // Runs even when reading throws, so loadedBytes holds the offset reached; it is
                // measured from the full request's start, not the subrange's.
                this.loadedBytes = (int) (mediaDataSource.position - this.dataSpec.position);
            }
        } finally {
            // The data source is closed whether or not the load succeeds.
            Loader.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }

    @Override
    public final boolean isLoadCanceled() {
        return this.canceled;
    }

    @Override
    public final long bytesLoaded() {
        return this.loadedBytes;
    }
}
