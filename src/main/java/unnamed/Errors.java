/*
 * Every method except report, adjust and plusDays, and the string helpers, throws at once and
 * never returns, so a call ends that path. report logs and lets the caller continue. The rest are
 * one-line wrappers over arithmetic, substring, concatenation and StringBuilder.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Failure helpers, plus the small string and time helpers callers reach through this name. */
public final class Errors {
    /**
     * The number of milliseconds in one day: 24 * 60 * 60 * 1000.
     */
    private static final long DAY_MS = 86400000L;

    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** Logs the message as an error; the caller goes on. */
    public static void report(String message) {
        Clock.logError(new IllegalStateException(message), message);
    }

    /** time + days. */
    public static long adjust(int days, long timeMs) {
        // days is widened to long before the multiply, so large day counts don't overflow int. For
        // example, days 2 and timeMs 1000 give 172801000, and negative days move the time back.
        return timeMs + days * DAY_MS;
    }

    public static long plusDays(int days, long timeMs) {
        return adjust(days, timeMs);
    }

    /**
     * The text comes last. Indices follow String.substring, which throws when start is negative,
     * end exceeds the length, or start is greater than end.
     */
    public static String slice(int start, int end, String text) {
        return text.substring(start, end);
    }

    public static String concatWithInt(int value, String prefix) {
        // The value goes after the prefix: value 7 with prefix "id" gives "id7".
        return prefix + value;
    }

    public static String keyOf(int id, String suffix) {
        // Here the number comes first: id 3 with suffix "x" gives "3x".
        return id + suffix;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder(text);
    }
}
