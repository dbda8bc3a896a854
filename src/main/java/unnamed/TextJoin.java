/*
 * Static concatenation helpers; with +, a null argument turns into the text "null" instead of
 * failing.
 */
package unnamed;

/** String building helpers (Kotlin string templates). */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The number goes between the two texts, e.g. surround(5, "[", "]") gives "[5]".
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The result comes from StringUtils.appendRest with the arguments in the same order.
     */
    public static String appendRest(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }
}
