/*
 * Helpers for WebVTT parsing: a header check on the first line, and parsers for percentages and
 * timestamps that throw on malformed input.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttParser {
    /**
     * Accepts an optional byte-order mark, WEBVTT, then either the line end or a space or tab
     * followed by any text, so "WEBVTTX" fails.
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("^\ufeff?WEBVTT(( |\t).*)?$");

    public static float parsePercentage(String str) throws NumberFormatException {
        if (!str.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        String substring = str.substring(0, str.length() - 1);
        // "50%" gives 0.5; text before % that is not a number throws from parseFloat.
        return Float.parseFloat(substring) / 100.0f;
    }

    // Converts a [hh:]mm:ss.fff timestamp to microseconds.
    public static long parseTimestamp(String str) throws NumberFormatException {
        String[] parts = str.split("\\.", 2);
        String[] units = parts[0].split(":");
        long value = 0L;
        // Each colon field multiplies the total by 60 first, so "01:02:03.500" gives 3723 seconds,
        // then (500 + 3723000) × 1000 = 3723500000 microseconds.
        for (int i = 0; i < units.length; i++) {
            value = value * 60L + Long.parseLong(units[i]);
        }
        return (Long.parseLong(parts[1]) + value * 1000L) * 1000L;
    }

    public static void validateHeader(ParsableByteArray buffer) throws ParserException {
        String line = buffer.readLine();
        // An empty buffer yields a null line, which fails the check as well.
        if (line == null || !HEADER_PATTERN.matcher(line).matches()) {
            throw new ParserException(Keys.concat("Expected WEBVTT. Got ", line));
        }
    }
}
