/*
 * Static helpers that join strings and numbers with + or a StringBuilder, one cast to
 * Display.Mode, and methods that only throw on paths that must not be reached. Several helpers
 * share one body under different names. In the int helpers the number comes first among the
 * arguments but sits between prefix and suffix in the result.
 */
package unnamed;

import android.view.Display;
import kotlin.NoWhenBranchMatchedException;

/** String building helpers (Kotlin string templates) and the throws of Kotlin's generated code. */
public final class Joiner {
    private Joiner() {
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String join(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String g(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /**
     * For example, (3, "ch", "/") gives "ch3/".
     */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Returns the unfinished builder rather than a String, so a caller can append more, for
     * example through Joiners.finish.
     */
    public static StringBuilder join(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String formatIndexed(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatSummary(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String withSuffix(String a, String b) {
        return a + b;
    }

    /**
     * An unchecked cast: an object of any other type fails with ClassCastException.
     */
    public static Display.Mode asDisplayMode(Object o) {
        return (Display.Mode) o;
    }

    /**
     * Throws with no message, so the stack trace is the only sign of which caller failed.
     */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unhandled() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedCase() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnexpected() {
        throw new NoWhenBranchMatchedException();
    }

    /** The key with a running number after the separator, e.g. ("name", "#", 2) gives "name#2". */
    public static String suffixed(int value, String key, String separator) {
        return key + separator + value;
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
