/*
 * Maps a playback time to byte offsets in a FLAC stream by looking it up in the metadata's seek
 * table. Every returned offset is shifted by a fixed amount.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class OffsetSeekMap implements SeekMap {

    public final FlacStreamMetadata source;
    public final long timeOffset;

    /**
     * @param source The metadata whose seek table provides the seek points.
     * @param timeOffsetUs The offset added to the position of each seek point.
     */
    public OffsetSeekMap(FlacStreamMetadata source, long timeOffsetUs) {
        this.source = source;
        this.timeOffset = timeOffsetUs;
    }

    @Override
    public final boolean isSeekable() {
        // The stream is always reported as seekable, although getSeekPoints needs a seek table to
        // be present.
        return true;
    }

    @Override
    public final long getDurationUs() {
        return source.getDurationUs();
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        Assertions.checkNotNull(source.seekTable);
        FlacStreamMetadata.SeekTable chunkIndex = source.seekTable;
        long[] timesUs = chunkIndex.pointSampleNumbers;
        long[] offsets = chunkIndex.pointOffsets;
        // Converts the time to a sample number and clamps it into the stream. For example, at
        // 44100 Hz a time of 2,000,000 µs gives sample 88200.
        long targetSampleNumber = Util.constrainValue(source.sampleRate * timeUs / 1000000L, 0L, source.totalSamples - 1L);
        // Last table entry at or before the target sample, or -1 if there is none.
        int chunkIndex1 = Util.binarySearchFloor(timesUs, targetSampleNumber, true, false);

        // With no entry at or before the target, the first point falls back to sample 0 at offset
        // 0 before the shift.
        long firstTimeUs = chunkIndex1 == -1 ? 0 : timesUs[chunkIndex1];
        long firstOffset = chunkIndex1 == -1 ? 0 : offsets[chunkIndex1];
        long firstSeekTimeUs = firstTimeUs * 1000000L / source.sampleRate;
        SeekPoint firstSeekPoint = new SeekPoint(firstSeekTimeUs,
                firstOffset + timeOffset);
        // An exact hit or the last table entry yields a single point, because no later entry
        // exists to bracket the time.
        if (firstSeekTimeUs == timeUs || chunkIndex1 == timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        }
        // The table stores sample numbers, not microseconds, so the next line converts them using
        // the sample rate.
        long secondTimeUs = timesUs[chunkIndex1 + 1];
        long secondOffset = offsets[chunkIndex1 + 1];
        SeekPoint secondSeekPoint =
                new SeekPoint(secondTimeUs * 1000000L / source.sampleRate, secondOffset + timeOffset);
        return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }
}
