/*
 * Static wrappers over kotlin.text's StringsKt string functions. Each method either calls
 * StringsKt itself or forwards to another method here, so many names share one behaviour.
 * Two-argument overloads fix ignoreCase to false, except equalsIgnoreCase and its aliases, which
 * fix it to true. The class is not final and its constructor is protected, so it can be
 * subclassed.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Prefix, suffix, compare and replace helpers of kotlin.text (StringsKt). */
public class StringAffixes {
    protected StringAffixes() {
    }

    /**
     * With ignoreCase true, startsWith("Movies", "mov", true) is true; with false the same call is
     * false.
     */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix) {
        return startsWith(s, prefix, false);
    }

    /**
     * Whatever its name says, this method passes the given flag through unchanged, so calling it
     * with false makes it case-sensitive.
     */
    public static boolean startsWithIgnoreCase(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean s0(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean hasPrefix(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static boolean m0(String s, String prefix) {
        return startsWith(s, prefix, false);
    }

    /**
     * startIndex is the position in s where the prefix must begin: startsWithAt("xxHLS", "hls", 2,
     * true) is true.
     */
    public static boolean startsWithAt(String s, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, startIndex, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean endsWithText(String s, String suffix, boolean ignoreCase) {
        return endsWith(s, suffix, ignoreCase);
    }

    /**
     * Tests only the end of s, and always case-sensitively.
     */
    public static boolean matchesAffix(String s, String suffix) {
        return endsWith(s, suffix, false);
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean contains(String s, String other) {
        return contains(s, other, false);
    }

    public static boolean containsText(String s, String other, boolean ignoreCase) {
        return contains(s, other, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // StringsKt.equals accepts null on either side; two nulls count as equal, and null against
        // a string does not.
        return StringsKt.equals(a, b, true);
    }

    public static boolean sameText(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    public static boolean keyEquals(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    /**
     * The two-argument matches ignores case, while the three-argument overload takes the flag. So
     * matches(a, b) behaves like matches(a, b, true), not like matches(a, b, false).
     */
    public static boolean matches(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /**
     * Every occurrence of oldValue is replaced, left to right: replace("aAa", "a", "b", true)
     * gives "bbb", and with false it gives "bAb".
     */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    public static String replaceText(String s, String oldValue, String newValue, boolean ignoreCase) {
        return replace(s, oldValue, newValue, ignoreCase);
    }

    public static String replaceLiteral(String s, String oldValue, String newValue, boolean ignoreCase) {
        return replace(s, oldValue, newValue, ignoreCase);
    }

    /**
     * Builds a string from length chars starting at offset. The range must lie inside chars, or
     * the String constructor throws IndexOutOfBoundsException.
     */
    public static String charsToString(char[] chars, int offset, int length) {
        return new String(chars, offset, length);
    }
}
