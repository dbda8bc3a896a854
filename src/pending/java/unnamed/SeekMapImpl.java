package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class SeekMapImpl implements Seeker {
    public FlacStreamInfo streamInfo;
    public FlacSeekTable seekTable;
    public long position;
    public long seekOffset;

    @Override
    public final void seekTo(long timeUs) {
        long targetSampleNumber = seekTable.sampleNumbers[Defaults.floorIndex(seekTable.sampleNumbers, timeUs, true)];
        this.seekOffset = targetSampleNumber;
    }

    @Override
    public final long getPosition(ExtractorInput input) {
        long j = this.seekOffset;
        if (j >= 0) {
            long position = -(j + 2);
            this.seekOffset = -1;
            return position;
        }
        return -1L;
    }

    @Override
    public final SeekMap getSeekPoints() {
        Assertions.checkState(position != -1);
        return new OffsetSeekMap(streamInfo, position);
    }
}
