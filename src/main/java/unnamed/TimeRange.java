/*
 * Parses an RTSP npt time range such as "npt=10.5-20" into a start and an end in milliseconds.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TimeRange {
    /**
     * An end of Long.MIN_VALUE + 1 marks a missing end time; parse leaves the same value when the
     * header gives no end.
     */
    public static final TimeRange EMPTY = new TimeRange(0L, -9223372036854775807L);
    public static final Pattern PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static TimeRange parse(String str) throws RtspParseException {
        Matcher matcher = PATTERN.matcher(str);
        boolean matches = matcher.matches();
        if (!matches) {
            throw RtspParseException.create(null, str);
        }
        String startTimeHeaderValue = matcher.group(1);
        if (startTimeHeaderValue == null) {
            throw RtspParseException.create(null, str);
        }
        // "now" maps to 0; other values are seconds scaled by 1000, so 10.5 gives 10500.
        long start = startTimeHeaderValue.equals("now") ? 0L : (long) (Float.parseFloat(startTimeHeaderValue) * 1000.0f);
        String endTimeHeaderValue = matcher.group(2);
        long end = -9223372036854775807L;
        if (endTimeHeaderValue != null) {
            try {
                end = (long) (Float.parseFloat(endTimeHeaderValue) * 1000.0f);
                // An end before the start fails, e.g. "npt=20-10", while "npt=now-" leaves the end
                // unset.
                if (end < start) {
                    throw RtspParseException.create(null, str);
                }
            } catch (NumberFormatException e) {
                // Only a malformed end number is reported with its own text; the other failures
                // report the whole header.
                throw RtspParseException.create(e, endTimeHeaderValue);
            }
        }
        return new TimeRange(start, end);
    }
}
