/*
 * Small media helpers built on Settings2 counters and fixed tables. readCounter picks a stored
 * counter, and computeBufferSize turns a bitrate into a size capped by a table entry chosen with
 * that counter. normalizeName lower-cases a track label, and mapToSize turns a string into a fixed
 * integer or null.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaUtil {
    public static final int[] bucketSizes = {};
    public static final int[] fallbackTable = {};
    public static final List<String> labels = Arrays.asList(new String[]{"", "", "", ""});

    public static int readCounter(boolean isVideo) {
        // For video, the video counter is used unless it is negative, in which case the audio
        // counter is read instead.
        int valueInt;
        if (isVideo) {
            valueInt = (int) Settings2.videoCounter.readValue(true);
            Integer valueInt2 = valueInt;
            Integer num = valueInt2.intValue() < 0 ? null : valueInt2;
            if (num != null) {
                valueInt = num.intValue();
            } else {
                valueInt = (int) Settings2.audioCounter.readValue(true);
            }
        } else {
            valueInt = (int) Settings2.audioCounter.readValue(true);
        }
        return valueInt;
    }

    public static final String normalizeName(TrackInfoItem item) {
        String name = item.label;
        if (name != null) {
            String lower = name.toLowerCase(Locale.ROOT);
            // Returns the lower-cased label, or null when the label is missing or empty.
            if (lower.length() > 0 && !lower.equals("")) {
                return lower;
            }
        }
        return null;
    }

    public static int computeBufferSize(long bitrate) {
        int counter = MediaUtil.readCounter(false);
        // The counter is clamped to 0..4 before indexing, so an out-of-range setting picks an end
        // bucket.
        int cap = bucketSizes[RangesKt.coerceIn(counter, 0, 4)];
        // bitrate × 8000 / 8000000 equals bitrate / 1000, so 3000000 gives 3000. The result is
        // then raised to at least 1500 and capped at the bucket value.
        long byteRate = (bitrate * 8000L) / 8000000L;
        return (int) Math.min((long) cap, Math.max(1500L, byteRate));
    }

    public static Integer mapToSize(String str) {
        if (str == null) {
            return null;
        }
        // Switches on the hash first and confirms with equals; any string that isn't matched
        // returns null.
        switch (str.hashCode()) {
            case 1719:
                if (str.equals("")) {
                    return Integer.MAX_VALUE;
                }
                break;
            case 3324:
                if (str.equals("")) {
                    return 720;
                }
                break;
            case 3665:
                if (str.equals("")) {
                    return 576;
                }
                break;
            case 101346:
                if (str.equals("")) {
                    return 1080;
                }
                break;
        }
        return null;
    }
}
