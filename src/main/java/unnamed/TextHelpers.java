/*
 * String helpers that also carry every StringUtils member; the private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

/** String helpers of kotlin.text (see StringUtils). */
public final class TextHelpers extends StringUtils {
    private TextHelpers() {
    }

    public static String emptyToNull(String s) {
        return StringUtils2.nullIfEmpty(s);
    }

    public static StringBuilder builder(String s) {
        // new StringBuilder(null) throws NullPointerException, so s must not be null.
        return new StringBuilder(s);
    }
}
