/*
 * Reads WebVTT-style subtitle text into timed cues. canParse inspects lines to decide whether the
 * text looks like this format. parse streams lines into a CueLineHandler that shares holders for
 * the current cue's text lines, start and end times, settings and two flags, then flushes any
 * leftover text as a final cue. buildCues turns the collected lines and a CueSettings into one
 * SubtitleItem with line and position as fractions, and parseTimestamp converts timing text to
 * milliseconds.
 */
package unnamed;

import kotlin.io.TextStreamsKt;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubtitleParser3 implements SubtitleFormat {
    public static final RegexPattern BLANK_ONE = new RegexPattern("");
    public static final RegexPattern BLANK_TWO = new RegexPattern("");
    public static final RegexPattern BLANK_THREE = new RegexPattern("");
    /**
     * Lazily matches from <ruby> to the nearest </ruby>, so two ruby blocks on one line match
     * separately.
     */
    public static final RegexPattern RUBY_TAG_PATTERN = new RegexPattern("<ruby>.*?</ruby>");

    // Parses "mm:ss.fff" or "hh:mm:ss.fff" into milliseconds; any other form gives 0.
    public static long parseTimestamp(String timestamp) {
        // Example: 02:03 gives minutesToMillis(2) + 3 * 1000 + 0, since without a '.' the
        // millisecond text stays 0; 01:02:03 adds hoursToMillis(1) to the same sum.
        List<String> parts = StringUtils.split(timestamp, new String[]{":"}, 0, 6);
        int size = parts.size();
        String milliseconds = "0";
        if (size != 2) {
            if (size != 3) {
                return 0L;
            }
            String hours = parts.get(0);
            String minutes = parts.get(1);
            List<String> secondsParts2 = StringUtils.split(parts.get(2), new String[]{"."}, 0, 6);
            String secondsPart = secondsParts2.get(0);
            String msStr2 = (String) CollectionUtils.getOrNull(1, secondsParts2);
            if (msStr2 != null && (msStr2 = StringUtils.normalizeFraction(msStr2)) != null) {
                milliseconds = msStr2;
            }
            long hoursMillis = StringUtils2.hoursToMillis(StringUtils2.parseInt(0, hours));
            return StringUtils2.minutesToMillis(StringUtils2.parseInt(0, minutes)) + hoursMillis
                    + (long) (Integer.valueOf(StringUtils2.parseInt(0, secondsPart)).doubleValue() * 1000.0d)
                    + StringUtils2.parseInt(0, milliseconds);
        }
        String minutes = parts.get(0);
        List<String> secondsParts = StringUtils.split(parts.get(1), new String[]{"."}, 0, 6);
        String secondsPart = secondsParts.get(0);
        String msStr = (String) CollectionUtils.getOrNull(1, secondsParts);
        if (msStr != null && (msStr = StringUtils.normalizeFraction(msStr)) != null) {
            milliseconds = msStr;
        }
        return StringUtils2.minutesToMillis(StringUtils2.parseInt(0, minutes))
                + (long) (Integer.valueOf(StringUtils2.parseInt(0, secondsPart)).doubleValue() * 1000.0d)
                + StringUtils2.parseInt(0, milliseconds);
    }

    /**
     * Joins the collected lines with newlines into a single cue text; with null settings the line
     * percent is null, the position 0.5, align 17 and the line number null.
     */
    public static List buildCues(ArrayList list, CueSettings cueSettings) {
        String text = CollectionUtils.joinToString(list, "\n", null, null, null, 62);
        Float percent = null;
        if (cueSettings != null && cueSettings.linePercent != null) {
            percent = cueSettings.linePercent;
        } else if (cueSettings != null && cueSettings.lineNumber != null) {
            int num = cueSettings.lineNumber;
            percent = RangesKt.coerceIn((num < 0) ? ((float) cueSettings.lineNumber.intValue() * 0.05f) + 1.0f : ((float) cueSettings.lineNumber.intValue()) * 0.05f, 0.0f, 1.0f);
        }

        float posPercent = 0.5f;
        // An explicit position wins; otherwise align 8388611 gives 0.1, 8388613 gives 0.9, and any
        // other value, including the default 17, keeps the centre 0.5.
        if (cueSettings != null && cueSettings.position != null) {
            posPercent = Float.valueOf(cueSettings.position);
        } else if (cueSettings != null) {
            int align = cueSettings.align;
            if (align != 8388611) {
                if (align == 8388613) {
                    posPercent = 0.9f;
                }
            } else {
                posPercent = 0.1f;
            }
        }

        return Collections.singletonList(new SubtitleItem(
                text,
                percent,
                posPercent,
                cueSettings != null ? cueSettings.align : 17,
                cueSettings != null ? cueSettings.lineNumber : null));

    }

    @Override
    public final void parse(StringReader reader, CueSink sink) throws IOException {
        // The handler mutates these holders for every line, so after forEachLine they still hold
        // whatever cue it has not yet flushed.
        BooleanHolder isInitialVWTT = new BooleanHolder();
        BooleanHolder isDetectKindStyle = new BooleanHolder();
        ArrayList cueParts = new ArrayList();
        MutableLong startTime = new MutableLong();
        MutableLong endTime = new MutableLong();
        Ref.ObjectRef settings = new Ref.ObjectRef();
        TextStreamsKt.forEachLine(reader, new CueLineHandler(isInitialVWTT, cueParts, this, settings, sink, startTime, endTime, isDetectKindStyle));
        // Leftover lines form a final cue using the last times and settings; an empty cueParts
        // means nothing is pending.
        if (!cueParts.isEmpty()) {
            List cues = buildCues(cueParts, (CueSettings) settings.element);
            sink.onCues(startTime.value, endTime.value, cues);
        }
    }

    @Override
    public final boolean canParse(List<String> lines) {
        // The first line that decides returns, and lines passing the first prefix check return
        // true at once. A timing line reaching the '-->' check returns false unless it has a '.'
        // or a position:, align:, line: or size: setting, so 00:00:01,000 --> 00:00:02,000 gives
        // false. NOTE and STYLE lines give true, other lines are skipped, and an empty list gives
        // false.
        for (String line : lines) {
            String line2 = StringUtils.trim(line).toString();
            if (!StringAffixes.startsWith(line2, "", false)) {
                if (StringUtils.contains(line2, "-->", false)) {
                    // a timing line only counts when it has a fraction or cue settings
                    if (!StringUtils.contains(line2, ".", false) && !StringUtils.contains(line2, "position:", false) && !StringUtils.contains(line2, "align:", false) && !StringUtils.contains(line2, "line:", false) && !StringUtils.contains(line2, "size:", false)) {
                        return false;
                    }
                } else if (!StringAffixes.startsWith(line2, "NOTE", false) && !StringAffixes.startsWith(line2, "STYLE", false) && !StringAffixes.startsWith(line2, "", false)) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }
}
