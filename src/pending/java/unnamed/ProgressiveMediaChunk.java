package unnamed;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ProgressiveMediaChunk extends BaseChunk2 {
    public final Format trackFormat;
    public final int trackIndex;
    public boolean loadCompleted;
    public long loadPosition;

    public ProgressiveMediaChunk(DataSource dataSource, tx0 dataSpec, Format format, int i, Object obj, long j, long j2, long j3, int i2, Format format2) {
        super(dataSource, dataSpec, format, i, obj, j, j2, -9223372036854775807L, -9223372036854775807L, j3);
        this.trackIndex = i2;
        this.trackFormat = format2;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        DataSourceWrapper dataSourceWrapper = this.dataSource;
        MultiTrackOutput multiTrackOutput = this.output;
        Assertions.checkNotNull(multiTrackOutput);
        long j = 0;
        for (dq3 sampleQueue : multiTrackOutput.trackOutputs) {
            if (sampleQueue.sampleOffset != j) {
                sampleQueue.sampleOffset = j;
                sampleQueue.resetPending = true;
            }
        }
        re4 trackOutput = multiTrackOutput.getTrackOutput(this.trackIndex);
        trackOutput.format(this.trackFormat);
        try {
            long open = dataSourceWrapper.open(this.dataSpec.subrange(this.loadPosition));
            long j2 = this.loadPosition;
            DefaultExtractorInput dataSpecWindow = new DefaultExtractorInput(this.dataSource, j2, open != -1 ? j2 + open : open);
            int result = 0;
            // Reads until the end of input (-1) is reached.
            while (result != -1) {
                this.loadPosition += result;
                result = trackOutput.read(dataSpecWindow, Integer.MAX_VALUE, true);
            }
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.loadPosition, 0, null);
            Defaults.closeQuietly(dataSourceWrapper);
            this.loadCompleted = true;
        } catch (Throwable th) {
            Defaults.closeQuietly(dataSourceWrapper);
            throw th;
        }
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
