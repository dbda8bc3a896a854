/*
 * Adds three kotlin.text wrappers to StringUtils: trimming one char, case-insensitive equality,
 * and literal replacement.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String helpers of kotlin.text (see StringUtils). */
public final class StringExtensions extends StringUtils {
    private StringExtensions() {
    }

    /**
     * Only c is trimmed, repeatedly from both ends, while inner ones stay: "xxaxx" with 'x' gives
     * "a".
     */
    public static String stripChar(String s, char c) {
        return StringsKt.trim(s, new char[]{c});
    }

    public static boolean matches(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }
}
