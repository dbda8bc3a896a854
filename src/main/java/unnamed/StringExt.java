/*
 * Static wrappers forward prefix, suffix and equality tests, replacement, substring cuts and
 * splitting to kotlin.text StringsKt and CharsKt and to StringUtils.split. Several are second
 * names for one call with the case flag fixed.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/** More kotlin.text helpers (StringsKt, CharsKt), under the name some callers use. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /**
     * The prefix is tested at startIndex rather than at the start of s.
     */
    public static boolean startsWith(String s, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, startIndex, ignoreCase);
    }

    /**
     * A case-sensitive prefix test, the same as startsWith with ignoreCase false.
     */
    public static boolean beginsWith(String s, String prefix) {
        return startsWith(s, prefix, false);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /**
     * It does the same as equalsIgnoreCase: both compare with case ignored.
     */
    public static boolean matches(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /**
     * A single-char search that is always case-sensitive.
     */
    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    /**
     * Every occurrence is replaced, and oldValue is literal text, not a regex.
     */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue, false);
    }

    /**
     * replaceText and replaceAll both forward unchanged to replace, so replaceAll does not take a
     * regex as String.replaceAll does.
     */
    public static String replaceText(String s, String oldValue, String newValue, boolean ignoreCase) {
        return replace(s, oldValue, newValue, ignoreCase);
    }

    public static String replaceAll(String s, String oldValue, String newValue, boolean ignoreCase) {
        return replace(s, oldValue, newValue, ignoreCase);
    }

    /**
     * If s does not end with suffix, s is returned unchanged.
     */
    public static String removeSuffix(String s, String suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    /**
     * The delimiter comes first here, unlike the Kotlin call; missing is returned when s lacks the
     * delimiter.
     */
    public static String substringBefore(char delimiter, String s, String missing) {
        return StringsKt.substringBefore(s, delimiter, missing);
    }

    /**
     * missing is returned when s lacks the delimiter.
     */
    public static String substringAfter(String s, String delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        return StringUtils.split(s, delimiters, limit, mask);
    }

    public static String titlecase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }
}
