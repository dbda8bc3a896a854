/*
 * Two same-behaving wrappers forward their arguments unchanged to StringUtils.appendRest. The
 * class extends StringUtils and has only a private constructor.
 */
package unnamed;

/** String helpers of kotlin.text (see StringUtils). */
public final class StringHelpers extends StringUtils {
    private StringHelpers() {
    }

    public static String joinWithTail(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }

    public static String appendFrom(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }
}
