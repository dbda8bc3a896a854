/*
 * Static starters that create a StringBuilder from given text, and finishers that append and
 * return the String. The three single-argument starters behave identically.
 */
package unnamed;

import kotlin.text.StringsKt;

/** StringBuilder starts of Kotlin string templates. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The prefix goes first even though value is the first parameter, so start(5, "[", "]") builds
     * "[5]".
     */
    public static StringBuilder start(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Delegates to StringUtils.appendRest unchanged, just like StringBuilderUtils.appendRemainder.
     */
    public static String appendTail(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }

    public static String appendWithSuffix(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Kotlin's last throws NoSuchElementException when the string is empty.
     */
    public static char lastChar(String s) {
        return StringsKt.last(s);
    }
}
