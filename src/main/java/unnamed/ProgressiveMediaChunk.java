/*
 * Loads a whole stream into one track output without an extractor. The declared format is set
 * first, then every byte from the data source is copied as raw sample data, and one
 * sample-metadata call closes it out. loadPosition counts the bytes copied, so a later load()
 * reopens the source at that offset. isLoadCompleted turns true only after the copy reaches end of
 * input and the source is closed.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Util;

public final class ProgressiveMediaChunk extends BaseMediaChunk {
    public final Format trackFormat;
    public final int trackIndex;
    public boolean loadCompleted;
    public long loadPosition;

    public ProgressiveMediaChunk(DataSource dataSource, DataSpec dataSpec, Format format, int i, Object obj, long j, long j2, long j3, int i2, Format format2) {
        super(dataSource, dataSpec, format, i, obj, j, j2, -9223372036854775807L, -9223372036854775807L, j3);
        this.trackIndex = i2;
        this.trackFormat = format2;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        StatsDataSource dataSourceWrapper = this.dataSource;
        BaseMediaChunkOutput multiTrackOutput = getOutput();
        Assertions.checkNotNull(multiTrackOutput);
        long j = 0;
        // A zero offset leaves sample times as given, so the single sample lands at startTimeUs.
        multiTrackOutput.setSampleOffsetUs(j);
        TrackOutput trackOutput = multiTrackOutput.track(0, this.trackIndex);
        trackOutput.format(this.trackFormat);
        try {
            // Opening a subrange from loadPosition lets a retried load resume after bytes already
            // copied; open returns the remaining length, or -1 when it is unknown.
            long open = dataSourceWrapper.open(this.dataSpec.subrange(this.loadPosition));
            long j2 = this.loadPosition;
            // The input's end is the start plus the opened length; an unknown length stays -1
            // instead of being added.
            DefaultExtractorInput dataSpecWindow = new DefaultExtractorInput(this.dataSource, j2, open != -1 ? j2 + open : open);
            int result = 0;
            // Reads until the end of input (-1) is reached.
            while (result != -1) {
                // Each pass adds the previous read's count before reading again, so the final -1
                // is never added; reads of 4096 and then 100 bytes raise loadPosition by 4196.
                this.loadPosition += result;
                result = trackOutput.sampleData(dataSpecWindow, Integer.MAX_VALUE, true);
            }
            // The whole chunk becomes a single sample at startTimeUs, with size loadPosition and
            // offset 0 from the end of the written data.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.loadPosition, 0, null);
            Util.closeQuietly(dataSourceWrapper);
            this.loadCompleted = true;
        } catch (Throwable th) {
            // On failure the source is closed and the error rethrown; loadCompleted stays false
            // while loadPosition keeps the progress for a retry.
            Util.closeQuietly(dataSourceWrapper);
            throw th;
        }
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
