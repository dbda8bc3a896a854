/*
 * Turns raw strings into null, a default, JSON or a number, and turns counts of seconds, minutes,
 * hours or days into milliseconds. Many methods are second names that hand on to one base method.
 * The unit conversions multiply by a long constant, so the int input is widened first and never
 * overflows as an int. The boxed Integer overloads unbox their argument, so a null throws
 * NullPointerException. The random helpers draw from ThreadLocalRandom and share no generator
 * between threads.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;
import kotlin.text.StringsKt;
import org.json.JSONException;
import org.json.JSONObject;

/** Null-for-empty string helpers, number parsing and time-unit conversions to milliseconds. */
public class StringUtils2 {
    protected StringUtils2() {
    }

    /** The catch-up id a guide entry's raw catch-up field gives (ChannelEditor's guide day load); lost in this copy. */
    public static String toCatchupId(String raw) {
        throw new IllegalStateException("StringUtils2.toCatchupId is lost in this copy");
    }

    /** An opaque colour from a 24-bit RGB value (no alpha byte): 0xEF9A9A gives 0xFFEF9A9A. */
    public static int colorFor(int rgb) {
        // The OR only sets the top byte, so an rgb that already carries alpha bits still ends up
        // with alpha 0xFF.
        return 0xFF000000 | rgb;
    }

    public static String nullIfBlank(String s) {
        // Whitespace-only text counts as blank, so "  " gives null; " a " is returned untrimmed.
        return s == null || StringsKt.isBlank(s) ? null : s;
    }

    public static String normalize(String s) {
        return nullIfBlank(s);
    }

    public static String nonBlankOrNull(String s) {
        return nullIfBlank(s);
    }

    public static String blankToNull(String s) {
        return nullIfBlank(s);
    }

    public static String clean(String s) {
        return nullIfBlank(s);
    }

    public static String sanitize(String s) {
        return nullIfBlank(s);
    }

    public static String toImageUrl(String s) {
        return nullIfBlank(s);
    }

    public static String toValue(String s) {
        return nullIfBlank(s);
    }

    public static String normalizeUrl(String s) {
        return nullIfBlank(s);
    }

    public static String formatName(String s) {
        return nullIfBlank(s);
    }

    public static String unescape(String s) {
        return nullIfBlank(s);
    }

    public static String parseOrNull(String s) {
        return nullIfBlank(s);
    }

    public static String convert(String s) {
        return nullIfBlank(s);
    }

    public static String nullIfEmpty(String s) {
        // Only null and "" give null; unlike nullIfBlank, "  " is kept.
        return s == null || s.isEmpty() ? null : s;
    }

    public static String emptyToNull(String s) {
        return nullIfEmpty(s);
    }

    public static String nonEmptyOrNull(String s) {
        return nullIfEmpty(s);
    }

    public static String nullIfEmpty1(String s) {
        return nullIfEmpty(s);
    }

    public static String trimToNull(String s) {
        // Trims first, then turns an empty result into null: " a " gives "a" and "   " gives null.
        return s == null ? null : nullIfEmpty(StringsKt.trim((CharSequence) s).toString());
    }

    public static String trimOrNull(String s) {
        return trimToNull(s);
    }

    public static String normalizeValue(String s) {
        return trimToNull(s);
    }

    public static String nullToEmpty(String s) {
        // Maps null to ""; "" and other text are returned as they are.
        return s == null ? "" : s;
    }

    public static String asString(Object o) {
        // Null stays null rather than becoming the text "null", as String.valueOf would give.
        return o == null ? null : o.toString();
    }

    public static String truncate(int length, String s) {
        // Cuts to at most length chars: "abcdef" with 3 gives "abc", and shorter text is returned
        // as is. A negative length makes substring throw.
        return s.length() > length ? s.substring(0, length) : s;
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }

    public static int parseInt(int defaultValue, String s) {
        // toIntOrNull gives null for text that is not a base-10 int or lies beyond the int range,
        // so "12a" and "99999999999" both fall to defaultValue.
        Integer value = s == null ? null : StringsKt.toIntOrNull(s);
        return value == null ? defaultValue : value.intValue();
    }

    public static int parseIntOrDefault(int defaultValue, String s) {
        return parseInt(defaultValue, s);
    }

    public static Integer toIntOrNull(String s) {
        return s == null ? null : StringsKt.toIntOrNull(s);
    }

    public static int orDefault(int defaultValue, Integer value) {
        return value == null ? defaultValue : value.intValue();
    }

    public static JSONObject parseJson(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject optObject(JSONObject json, String key) {
        // optJSONObject gives null when the key is absent or its value is not an object; json
        // itself must not be null.
        return json.optJSONObject(key);
    }

    public static long secondsToMillis(int seconds) {
        // The long literal widens seconds before the multiply, so 3000000 seconds gives 3000000000
        // ms without int overflow.
        return seconds * 1000L;
    }

    public static long seconds(int seconds) {
        return secondsToMillis(seconds);
    }

    public static long minutesToMillis(int minutes) {
        // 60000 ms per minute, so 5 gives 300000.
        return minutes * 60000L;
    }

    public static long minutesToMillis(Integer minutes) {
        // Unboxing a null minutes throws NullPointerException.
        return minutesToMillis(minutes.intValue());
    }

    public static long minutes(int minutes) {
        return minutesToMillis(minutes);
    }

    public static long scale(Integer minutes) {
        return minutesToMillis(minutes.intValue());
    }

    public static long toMillisBoxed(int minutes) {
        return minutesToMillis(minutes);
    }

    public static long hoursToMillis(int hours) {
        // 3600000 ms per hour, so 2 gives 7200000.
        return hours * 3600000L;
    }

    public static long hoursToMillis(Integer hours) {
        return hoursToMillis(hours.intValue());
    }

    public static long hours(int hours) {
        return hoursToMillis(hours);
    }

    public static long toMillis(int hours) {
        return hoursToMillis(hours);
    }

    public static long toMillis(Integer hours) {
        return hoursToMillis(hours.intValue());
    }

    public static long toMillis(double hours) {
        // The cast truncates toward zero: 1.5 hours gives 5400000, and 0.0000001 hours gives 0.
        return (long) (hours * 3600000.0d);
    }

    public static long toDuration(double hours) {
        return toMillis(hours);
    }

    public static long durationMillis(int hours) {
        return hoursToMillis(hours);
    }

    public static long durationMillis(Integer hours) {
        return hoursToMillis(hours.intValue());
    }

    public static long duration(int hours) {
        return hoursToMillis(hours);
    }

    public static long d(int hours) {
        return hoursToMillis(hours);
    }

    public static long refreshIntervalMillis(int hours) {
        return hoursToMillis(hours);
    }

    public static long cacheTtlMillis(int hours) {
        return hoursToMillis(hours);
    }

    public static long daysToMillis(int days) {
        // 86400000 ms per day, so 7 gives 604800000.
        return days * 86400000L;
    }

    public static long daysToMillis(Integer days) {
        return daysToMillis(days.intValue());
    }

    public static long days(int days) {
        return daysToMillis(days);
    }

    public static long millis(int days) {
        return daysToMillis(days);
    }

    public static long periodMillis(int days) {
        return daysToMillis(days);
    }

    public static long getTimeoutMillis(int days) {
        return daysToMillis(days);
    }

    public static long format(int days) {
        return daysToMillis(days);
    }

    public static long toLongValue(int value) {
        return value;
    }

    /** A random time between the two bounds (milliseconds), for spreading scheduled work. */
    public static long randomBetween(long from, long until) {
        // The result lies in [from, until), so until itself is never returned. A from that is not
        // below until makes nextLong throw IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    public static long range(long from, long until) {
        return randomBetween(from, until);
    }

    public static long randomLong(int hours) {
        // Draws from [0, hours in ms), so 1 gives a value below 3600000. nextLong needs a positive
        // bound, so hours of 0 or less throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(hoursToMillis(hours));
    }

    /** The channel id a guide entry's source names (ChannelFieldHandler kind 1); the source's layout is lost in this copy. */
    public static String extractId(String source) {
        throw new IllegalStateException("guide entry source layout is lost in this copy");
    }

    /** The value a guide read's query string carries (StatsRecorder.recordTimestamp); the query layout is lost in this copy. */
    public static String extractValue(String query) {
        throw new IllegalStateException("guide query layout is lost in this copy");
    }
}
