/*
 * Static helpers that build strings with +, cut strings by index, and forward blank checks and
 * splitting to StringUtils2 and StringUtils.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** String building and slicing helpers of kotlin.text. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * For example, concat(3, "px") gives "3px".
     */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The prefix comes first in the result even though it is the second parameter; prefixed(7L,
     * "id") gives "id7".
     */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /**
     * range.last is inclusive, hence the +1, and only first and last are read. For example, first
     * 1 and last 3 on "abcdef" give "bcd".
     */
    public static String slice(String s, IntProgression range) {
        return s.substring(range.first, range.last + 1);
    }

    /**
     * takeLast returns the whole string when n is larger than its length, and throws
     * IllegalArgumentException when n is negative.
     */
    public static String lastChars(int n, String s) {
        return StringsKt.takeLast(s, n);
    }

    public static String nonBlankOrNull(String s) {
        return StringUtils2.nullIfBlank(s);
    }

    /**
     * This makes the same call as nonBlankOrNull.
     */
    public static String normalize(String s) {
        return StringUtils2.nullIfBlank(s);
    }

    public static List<String> split(CharSequence s, String[] delimiters, int limit, int mask) {
        return StringUtils.split(s, delimiters, limit, mask);
    }
}
