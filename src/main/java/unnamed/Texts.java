/*
 * Static helpers for concatenating with + and for substring search through kotlin.text.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String building and search helpers. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * When ignoreCase is true, "Abc" contains "bC".
     */
    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /**
     * The argument order matches the output order, e.g. prefixed("#", "4") gives "#4".
     */
    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }
}
