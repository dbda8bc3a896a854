/*
 * Per-sample tables for one MP4 track, kept as parallel arrays of durations, sizes, timestamps and
 * flags, plus a sample count and a total duration. The constructor requires all four arrays to be
 * the same length and tags the last flag entry. indexOfKeyframe finds the first flagged sample at
 * or after a time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class Mp4SampleTable {
    public final Track format;
    public final long[] durations;
    public final int[] sizes;
    public final int sampleCount;
    public final long[] timestamps;
    public final int[] flags;
    public final long durationUs;
    public final int size;

    /**
     * The assertions fail unless all four arrays match timestamps in length. size is that shared
     * length, while sampleCount is stored exactly as passed.
     */
    public Mp4SampleTable(Track trackFormat, long[] jArr, int[] iArr, int size, long[] timestamps, int[] flags, long j2) {
        Assertions.checkArgument(iArr.length == timestamps.length);
        Assertions.checkArgument(jArr.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.format = trackFormat;
        this.durations = jArr;
        this.sizes = iArr;
        this.sampleCount = size;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = j2;
        this.size = jArr.length;
        // ORs the constant into the caller's flags array in place for its last entry only, and an
        // empty table is left unchanged.
        if (flags.length > 0) {
            int lastIndex = flags.length - 1;
            flags[lastIndex] = flags[lastIndex] | 536870912;
        }
    }

    /**
     * Starts at the index Defaults.binarySearchCeil gives for timeUs and scans forward to the
     * first sample with bit 1 set. It returns -1 when no such sample follows. Example: flags
     * {1,0,0,1} with a search landing on index 1 returns 3.
     */
    public final int indexOfKeyframe(long timeUs) {
        long[] times = this.timestamps;
        int start = Defaults.binarySearchCeil(times, timeUs, true);
        for (int i = start; i < times.length; ++i) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
