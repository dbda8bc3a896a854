package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TimeRange {
    public static final TimeRange EMPTY = new TimeRange(0L, -9223372036854775807L);
    public static final Pattern PATTERN = Pattern.compile("");
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static TimeRange parse(String str) throws HeaderParseException {
        Matcher matcher = PATTERN.matcher(str);
        boolean matches = matcher.matches();
        Pattern rtspPattern = com.google.android.exoplayer2.source.rtsp.h.a;
        if (!matches) {
            throw HeaderParseException.create(null, str);
        }
        String startTimeHeaderValue = matcher.group(1);
        if (startTimeHeaderValue == null) {
            throw HeaderParseException.create(null, str);
        }
        int i = Defaults.value;
        long start = startTimeHeaderValue.equals("now") ? 0L : (long) (Float.parseFloat(startTimeHeaderValue) * 1000.0f);
        String endTimeHeaderValue = matcher.group(2);
        long end = -9223372036854775807L;
        if (endTimeHeaderValue != null) {
            try {
                end = (long) (Float.parseFloat(endTimeHeaderValue) * 1000.0f);
                if (end < start) {
                    throw HeaderParseException.create(null, str);
                }
            } catch (NumberFormatException e) {
                throw HeaderParseException.create(e, endTimeHeaderValue);
            }
        }
        return new TimeRange(start, end);
    }
}
