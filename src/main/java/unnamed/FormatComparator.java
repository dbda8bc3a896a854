/*
 * Orders Formats by descending bitrate: second minus first is negative when the first has the
 * higher bitrate.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;

public final class FormatComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        Format firstFormat = (Format) first;
        return ((Format) second).bitrate - firstFormat.bitrate;
    }
}
