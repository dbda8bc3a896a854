/*
 * Comparator that orders FormatHolder2 items by the bitrate of their format.
 */
package unnamed;

import java.util.Comparator;

/** HLS variants by decreasing bandwidth (as ExoPlayer's Format.DecreasingBandwidthComparator orders them). */
public final class SortKeyComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FormatHolder2 formatHolder2Left = (FormatHolder2) obj;
        FormatHolder2 formatHolder2Right = (FormatHolder2) obj2;

        ChunkFormat left = formatHolder2Left.format;
        ChunkFormat right = formatHolder2Right.format;
        // Subtracting left from right gives a negative result when left has the higher bitrate;
        // for 800 against 500 it returns -300, so the 800 entry sorts first.
        return right.bitrate - left.bitrate;
    }
}
