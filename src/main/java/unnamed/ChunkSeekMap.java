/*
 * Seek map over a fixed table of chunks given as parallel arrays of sizes, byte offsets, durations
 * and start times. The arrays are kept as given, not copied. The duration is the last chunk's
 * start plus its duration, or 0 with no chunks. getSeekPoints finds the chunk at or before the
 * requested time and pairs it with the next chunk when the time falls between them.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

import java.util.Arrays;

public final class ChunkSeekMap implements SeekMap {

    public final long durationUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        length = sizes.length;
        if (length > 0) {
            // Example: a last start of 9000000 and a duration of 1000000 give 10000000 µs.
            durationUs = timesUs[length - 1] + durationsUs[length - 1];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Floor lookup in timesUs, which must be in ascending order.
        int chunkIndex = Defaults.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint earlierSeekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
        // An exact hit, or the last chunk, yields a single point. Example: times {0, 5, 10} with
        // timeUs 7 choose chunk 1 and return the points at 5 and 10.
        if (timesUs[chunkIndex] >= timeUs || chunkIndex == length - 1) {
            return new SeekPoints(earlierSeekPoint, earlierSeekPoint);
        } else {
            int laterChunkIndex = chunkIndex + 1;
            SeekPoint laterSeekPoint = new SeekPoint(timesUs[laterChunkIndex], offsets[laterChunkIndex]);
            return new SeekPoints(earlierSeekPoint, laterSeekPoint);
        }
    }

    @Override
    public String toString() {
        return "ChunkIndex(" + "length=" + length + ", sizes=" + Arrays.toString(sizes)
                + ", offsets=" + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs)
                + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
    }

    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
}
