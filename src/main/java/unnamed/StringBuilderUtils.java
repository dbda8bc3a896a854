/*
 * Static helpers that finish StringBuilder text or multiply an int by a double; appendRemainder
 * passes its arguments unchanged to StringUtils.appendRest.
 */
package unnamed;

/** StringBuilder helpers of Kotlin string templates and the seconds-to-milliseconds product. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendRemainder(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }

    public static String joinParts(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static double scale(int value, double factor) {
        return value * factor;
    }

    /**
     * Gives the same product as scale: the int widens to double first, so f(3, 1000.0) returns
     * 3000.0.
     */
    public static double f(int value, double factor) {
        return value * factor;
    }
}
