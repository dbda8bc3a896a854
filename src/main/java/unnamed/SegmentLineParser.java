/*
 * Turns one index line into a SegmentEntry, or null when the segment number, offset or length
 * fields do not parse; the duration and flags fields only get defaults.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Parses one tab-separated line of a segment index into a SegmentEntry, or null. */
public final class SegmentLineParser implements Function1<String, SegmentEntry> {
    @Override
    public final SegmentEntry invoke(String line) {
        List parts = StringUtils.split(line, new char[]{'\t'}, 0, 6);
        // With fewer than four fields, the line is treated as malformed.
        if (parts.size() < 4) {
            return null;
        }
        Integer position = StringsKt.toIntOrNull((String) parts.get(0), 10);
        if (position == null) {
            return null;
        }
        Long start = StringsKt.toLongOrNull((String) parts.get(1));
        if (start == null) {
            return null;
        }
        Long end = StringsKt.toLongOrNull((String) parts.get(2));
        if (end == null) {
            return null;
        }
        // A duration that does not parse becomes 0, and a missing fifth field gives empty flags.
        // For example, "3\t0\t512\tx" gives index 3, offset 0, length 512, duration 0 and flags
        // "".
        Long extra = StringsKt.toLongOrNull((String) parts.get(3));
        return new SegmentEntry(position.intValue(), start.longValue(), end.longValue(), extra != null ? extra.longValue() : 0L, 4 < parts.size() ? (String) parts.get(4) : "");
    }
}
