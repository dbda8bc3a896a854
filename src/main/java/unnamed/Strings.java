/*
 * Static wrappers over the kotlin.text take, drop, first and last, plus plain concatenation
 * helpers, a Display.Mode cast and methods that only throw the errors Kotlin-generated code
 * raises. Several take methods are second names for StringsKt.take.
 */
package unnamed;

import android.view.Display;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/** Small string helpers of kotlin.text: take/drop by count, first/last char, and the throws of Kotlin's generated code. */
public final class Strings {
    private Strings() {
    }

    public static String take(int n, String s) {
        // Keeps at most n chars from the start: "abcdef" with 3 gives "abc", and shorter text is
        // returned unchanged. A negative n throws IllegalArgumentException.
        return StringsKt.take(s, n);
    }

    public static String take(CharSequence s, int n) {
        return StringsKt.take(s, n).toString();
    }

    public static String takeFirst(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String truncate(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String prefix(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String head(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String q1(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String drop(int n, String s) {
        // Drops the first n chars: "abcdef" with 2 gives "cdef", and an n past the end gives "".
        return StringsKt.drop(s, n);
    }

    public static String substringFrom(int n, String s) {
        return StringsKt.drop(s, n);
    }

    public static String dropLast(int n, String s) {
        // Drops the last n chars: "abcdef" with 2 gives "abcd".
        return StringsKt.dropLast(s, n);
    }

    public static char lastChar(String s) {
        // StringsKt.last throws NoSuchElementException on empty text; first does the same.
        return StringsKt.last(s);
    }

    public static char last(String s) {
        return StringsKt.last(s);
    }

    public static char firstChar(String s) {
        return StringsKt.first(s);
    }

    public static String appendNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static Display.Mode asDisplayMode(Object o) {
        // An unchecked cast: an object of another type throws ClassCastException, and null passes
        // through.
        return (Display.Mode) o;
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
