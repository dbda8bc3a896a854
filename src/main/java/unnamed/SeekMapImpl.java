/*
 * Seeker built by FlacReader. seekTo stores the seek-table sample number that floorIndex picks for
 * the target. read returns it once, encoded as -(value + 2), then returns -1; for example, 4096
 * gives -4098. createSeekMap needs the first-frame position FlacReader set.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class SeekMapImpl implements Seeker {
    public FlacStreamMetadata streamInfo;
    public FlacStreamMetadata.SeekTable seekTable;
    public long position;
    public long seekOffset;

    @Override
    public final void seekTo(long timeUs) {
        long targetSampleNumber = seekTable.pointSampleNumbers[Defaults.floorIndex(seekTable.pointSampleNumbers, timeUs, true)];
        this.seekOffset = targetSampleNumber;
    }

    @Override
    public final long read(ExtractorInput input) {
        long j = this.seekOffset;
        if (j >= 0) {
            long position = -(j + 2);
            this.seekOffset = -1;
            return position;
        }
        return -1L;
    }

    @Override
    public final SeekMap createSeekMap() {
        Assertions.checkState(position != -1);
        return new OffsetSeekMap(streamInfo, position);
    }
}
