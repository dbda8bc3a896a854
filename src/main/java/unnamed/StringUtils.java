/*
 * Wraps kotlin.text.StringsKt so Java callers can trim, search, split and cut strings. Many
 * methods are second names that hand straight on to one base method, so changing a base method
 * changes every name routed to it. The mask overloads copy Kotlin default arguments: a set bit
 * swaps the caller's value for Kotlin's default, so the value passed in that slot is then ignored.
 * Nothing is stored; every method is static and reads only its arguments.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * String helpers in the manner of kotlin.text; most hand on to StringsKt. The int "mask" arguments are
 * the default masks of Kotlin calls: a set bit means the argument at that place takes its default.
 * The (char, String, String) forms are (delimiter, text, value when the delimiter is missing).
 */
public class StringUtils {
    /**
     * Protected rather than private, so a subclass can still be declared, though no member needs
     * an instance.
     */
    protected StringUtils() {
    }

    /**
     * True for empty text or text made only of whitespace as Kotlin judges it; "  \t" gives true
     * and " a " gives false.
     */
    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    public static boolean F0(String s) {
        return isBlank(s);
    }

    /**
     * The null test comes first so a null never reaches isBlank; null, "" and "   " all give true.
     */
    public static boolean isBlankOrEmpty(String s) {
        return s == null || isBlank(s);
    }

    /**
     * StringsKt.trim strips leading and trailing whitespace and returns a CharSequence, which
     * toString turns into a String.
     */
    public static String trim(CharSequence s) {
        return StringsKt.trim(s).toString();
    }

    public static String trim(String s) {
        // The cast picks the CharSequence overload of StringsKt.trim; " a b " becomes "a b", and
        // inner spaces stay.
        return StringsKt.trim((CharSequence) s).toString();
    }

    public static String g1(String s) {
        return trim(s);
    }

    public static String J0(String s) {
        return trim(s);
    }

    public static String trimWhitespace(String s) {
        return trim(s);
    }

    public static String trimToString(String s) {
        return trim(s);
    }

    public static String trimSequence(String s) {
        return trim(s);
    }

    public static String trimText(String s) {
        return trim(s);
    }

    public static String trimmed(String s) {
        return trim(s);
    }

    /**
     * Strips only the listed chars, from both ends: "--a-b--" with '-' gives "a-b". With no chars
     * given, nothing is removed.
     */
    public static String trim(String s, char... chars) {
        return StringsKt.trim(s, chars);
    }

    public static String trimChars(String s, char... chars) {
        return StringsKt.trim(s, chars);
    }

    public static String trimStart(String s) {
        // Strips whitespace from the start only; "  a " gives "a ".
        return StringsKt.trimStart((CharSequence) s).toString();
    }

    public static String trimStart(String s, char... chars) {
        return StringsKt.trimStart(s, chars);
    }

    public static String trimStartChars(String s, char... chars) {
        return StringsKt.trimStart(s, chars);
    }

    public static String trimEnd(String s) {
        // Strips whitespace from the end only; "  a " gives "  a".
        return StringsKt.trimEnd((CharSequence) s).toString();
    }

    public static String trimEnd(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    public static String trimEndChars(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    public static String trimEndChar(String s, char c) {
        // Wraps the single char in an array to reuse the vararg overload; "1.500" with '0' gives
        // "1.5".
        return StringsKt.trimEnd(s, new char[]{c});
    }

    public static String removePrefix(String s, String prefix) {
        // Removes the prefix once, and only when s starts with it: "//x" with "/" gives "/x". A
        // missing prefix returns s unchanged.
        return StringsKt.removePrefix(s, prefix);
    }

    public static String N0(String s, String prefix) {
        return removePrefix(s, prefix);
    }

    public static String stripStart(String s, String prefix) {
        return removePrefix(s, prefix);
    }

    public static String normalize(String s, String prefix) {
        return removePrefix(s, prefix);
    }

    public static String removeSuffix(String s, String suffix) {
        // Removes the suffix once, and only when s ends with it: "a.txt" with ".txt" gives "a".
        return StringsKt.removeSuffix(s, suffix);
    }

    public static String O0(String s, String suffix) {
        return removeSuffix(s, suffix);
    }

    public static String ifEmpty(String s, String defaultValue) {
        // Only null and "" take the default; blank text such as " " is returned as it is.
        return s == null || s.isEmpty() ? defaultValue : s;
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean u0(String s, String other, boolean ignoreCase) {
        return contains(s, other, ignoreCase);
    }

    public static boolean matchesQuery(CharSequence s, String query, boolean ignoreCase) {
        // The same test as contains, but the text searched may be any CharSequence.
        return StringsKt.contains(s, query, ignoreCase);
    }

    public static boolean containsText(String s, String other, boolean ignoreCase) {
        return contains(s, other, ignoreCase);
    }

    public static boolean containsText(String s, String other) {
        // The case-sensitive form: ignoreCase is fixed to false.
        return contains(s, other, false);
    }

    public static boolean contains(CharSequence s, char c) {
        // The char search here is case-sensitive, with ignoreCase fixed to false.
        return StringsKt.contains(s, c, false);
    }

    public static boolean containsChar(CharSequence s, char c) {
        return contains(s, c);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean startsWith(CharSequence s, char c) {
        return StringsKt.startsWith(s, c, false);
    }

    public static boolean startsWithChar(CharSequence s, char c) {
        return startsWith(s, c);
    }

    public static boolean endsWith(CharSequence s, CharSequence suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean endsWith(CharSequence s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static boolean endsWithChar(CharSequence s, char c) {
        return endsWith(s, c);
    }

    public static int indexOf(CharSequence s, char c, int startIndex, int mask) {
        // Bit 2 of mask means startIndex was left at its default, so the search starts at 0; mask
        // 2 with startIndex 5 still searches from 0. Other bits are not read, and ignoreCase is
        // false.
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfChar(CharSequence s, char c, int startIndex, int mask) {
        return indexOf(s, c, startIndex, mask);
    }

    public static int indexOf(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        // Bit 2 resets startIndex to 0 and bit 4 forces ignoreCase to false. With mask 6,
        // startIndex 3 and ignoreCase true, the search becomes case-sensitive and starts at 0.
        return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOfString(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(s, other, startIndex, ignoreCase, mask);
    }

    public static int indexOf(CharSequence s, String other, int startIndex, boolean ignoreCase) {
        // There is no mask here, so startIndex and ignoreCase are used as given.
        return StringsKt.indexOf(s, other, startIndex, ignoreCase);
    }

    public static int indexOf(int mask, CharSequence s, String other) {
        // Passes startIndex 0 and ignoreCase false, which equal the defaults, so any mask gives
        // the same result: a case-sensitive search from the start, or -1 when the text is absent.
        return indexOf(s, other, 0, false, mask);
    }

    public static int lastIndexOf(CharSequence s, char c, int startIndex, int mask) {
        // Bit 2 replaces startIndex with the last index (length - 1), so the backward search
        // covers the whole text. For "" that index is -1 and the result is -1.
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : startIndex, false);
    }

    public static int lastIndexOfChar(CharSequence s, char c, int startIndex, int mask) {
        return lastIndexOf(s, c, startIndex, mask);
    }

    /** split(delimiters, limit) of a Kotlin call; mask bit 2 leaves the limit at 0 (no limit). */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        // Only bit 4 of mask is read. When it is set, limit becomes 0, which StringsKt.split takes
        // as no limit. With limit 2, "a,b,c" split on ',' gives ["a", "b,c"].
        return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> split(CharSequence s, String[] delimiters, int limit, int mask) {
        // The string-delimiter form reads the mask the same way. Adjacent delimiters give empty
        // parts, so "a,,b" split on "," gives ["a", "", "b"].
        return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> S0(CharSequence s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitByChars(CharSequence s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitChars(CharSequence s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitToList(CharSequence s, char[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitByStrings(CharSequence s, String[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> splitByDelimiters(CharSequence s, String[] delimiters, int limit, int mask) {
        return split(s, delimiters, limit, mask);
    }

    public static List<String> lines(CharSequence s) {
        // Splits on \r\n, \n and \r, so text ending in a newline gets a final empty line: "a\n"
        // gives ["a", ""].
        return StringsKt.lines(s);
    }

    public static String substringBefore(String s, String delimiter) {
        // s is passed as the missing value, so the whole text comes back when the delimiter is
        // absent; "k=v" with "=" gives "k".
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringBefore(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringBefore(char delimiter, String s, String missing) {
        // Cuts at the first delimiter: "a.b.c" on '.' gives "a". With no '.', the third argument
        // is returned.
        return StringsKt.substringBefore(s, delimiter, missing);
    }

    public static String substringBeforeChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringBeforeFirst(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String beforeChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String splitFirst(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringByChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String c1(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String replaceChar(char delimiter, String s, String missing) {
        // Hands on to substringBefore and returns the text before the first delimiter or the
        // missing value; no char is replaced.
        return substringBefore(delimiter, s, missing);
    }

    public static String replace(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String trimStartChar(char delimiter, String s, String missing) {
        return substringBefore(delimiter, s, missing);
    }

    public static String substringBeforeLast(char delimiter, String s, String missing) {
        // Cuts at the last delimiter: "a.b.c" on '.' gives "a.b".
        return StringsKt.substringBeforeLast(s, delimiter, missing);
    }

    public static String substringBeforeLastOr(char delimiter, String s, String missing) {
        return substringBeforeLast(delimiter, s, missing);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        // The text after the first delimiter: "a=b=c" on "=" gives "b=c". With no "=", the missing
        // value is returned.
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    /** The text after the first delimiter; the whole text when there is none. */
    public static String substringAfter(String s, String delimiter) {
        return substringAfter(s, delimiter, s);
    }

    public static String substringAfterOrDefault(String s, String delimiter, String missing) {
        return substringAfter(s, delimiter, missing);
    }

    public static String substringAfterText(String s, String delimiter, String missing) {
        return substringAfter(s, delimiter, missing);
    }

    public static String substringAfter(char delimiter, String s, String missing) {
        // The char form: "a.b.c" on '.' gives "b.c".
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static String substringAfterChar(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static String splitRest(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static String remainderByChar(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static String Y0(char delimiter, String s, String missing) {
        return substringAfter(delimiter, s, missing);
    }

    public static String substringAfterLast(char delimiter, String s, String missing) {
        // The text after the last delimiter: "a/b/c" on '/' gives "c".
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    public static String substringAfterLastChar(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String substringAfterLastOr(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String afterLastChar(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String lastSegment(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String lastSegment(String s, char delimiter) {
        // The text is its own missing value: "a/b" gives "b" and "ab" gives "ab".
        return substringAfterLast(delimiter, s, s);
    }

    public static String afterLast(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String afterLast(String s, char delimiter) {
        return substringAfterLast(delimiter, s, s);
    }

    public static String padStart(char padChar, int length, String s) {
        // Pads on the left up to length: "7" with length 2 and '0' gives "07". Longer text is
        // returned unchanged, and a negative length throws IllegalArgumentException.
        return StringsKt.padStart(s, length, padChar);
    }

    public static String padLeft(char padChar, int length, String s) {
        return padStart(padChar, length, s);
    }

    /** A fraction of a second as written ("5", "50", "5004") to its milliseconds ("500"). */
    public static String normalizeFraction(String s) {
        // Empty text gives "000", since take keeps nothing and padEnd fills all three places.
        return StringsKt.padEnd(StringsKt.take(s, 3), 3, '0');
    }

    public static Integer parseIntOrNull(int radix, String s) {
        // Returns null instead of throwing for bad text or values beyond the int range: "ff" in
        // radix 16 gives 255, and "zz" gives null.
        return StringsKt.toIntOrNull(s, radix);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatWithInt(int value, String s) {
        // Plain Java concatenation: 3 and "px" give "3px".
        return value + s;
    }

    public static String appendRest(StringBuilder builder, String head, String s, int from) {
        // The builder is appended to, not cleared, so any text it already holds comes first in the
        // result.
        builder.append(head);
        // from must lie within 0..s.length(), or substring throws.
        builder.append(s.substring(from));
        return builder.toString();
    }

    public static void throwIllegalArgumentMessage(String message) {
        // Declared void but never returns normally; it exists so callers can raise an
        // IllegalArgumentException with the given message.
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
    public static boolean isEmpty(CharSequence s) {
        // Unlike isBlank, whitespace counts as content here, so " " gives false.
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static String capitalize(String s) {
        // Upper-cases only the first char with Character.toUpperCase and keeps the case of the
        // rest: "abc" gives "Abc", and "" is returned unchanged.
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String replaceFirst(String s, String delimiter, String missing) {
        // Hands on to substringAfter: the text after the first delimiter, or missing when there is
        // none. Nothing is replaced.
        return substringAfter(s, delimiter, missing);
    }

    public static String substringRange(String s, IntProgression range) {
        // Treats the range as inclusive at both ends, hence last + 1 as the exclusive end; first 1
        // and last 3 on "abcde" give "bcd". The step is not read.
        return s.substring(range.first, range.last + 1);
    }

    public static String trimOuter(CharSequence s) {
        return trim(s);
    }
}
