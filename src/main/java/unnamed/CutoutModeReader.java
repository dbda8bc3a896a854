/*
 * Multiplies an int by a double in twelve identical ways and joins strings with + or a
 * StringBuilder; nothing here keeps state.
 */
package unnamed;

/** Seconds-to-milliseconds products (value * factor) and StringBuilder chains of Kotlin string templates. */
public final class CutoutModeReader {
    private CutoutModeReader() {
    }

    public static double scale(int value, double factor) {
        // value widens to double before the multiply, so there is no int overflow: 3 and 1000.0
        // give 3000.0.
        return value * factor;
    }

    public static double scaled(int value, double factor) {
        return value * factor;
    }

    public static double scaledDelay(int value, double factor) {
        return value * factor;
    }

    public static double scaleByFactor(int value, double factor) {
        return value * factor;
    }

    public static double scaleToMillis(int value, double factor) {
        return value * factor;
    }

    public static double valueFor(int value, double factor) {
        return value * factor;
    }

    /**
     * Deterministic: the same arguments always give the same product as scale.
     */
    public static double randomDelay(int value, double factor) {
        return value * factor;
    }

    public static double randomBetween(int value, double factor) {
        return value * factor;
    }

    public static double jitter(int value, double factor) {
        return value * factor;
    }

    public static double computeDelay(int value, double factor) {
        return value * factor;
    }

    public static double multiply(int value, double factor) {
        return value * factor;
    }

    public static double f(int value, double factor) {
        return value * factor;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        // Uses Java string concatenation, so a null argument appears as the text null.
        return a + b + c + d + e;
    }

    public static StringBuilder appendFour(StringBuilder builder, String a, String b, String c, String d) {
        // Appends to the caller's builder in place and returns that same builder for chaining.
        return builder.append(a).append(b).append(c).append(d);
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        // The builder keeps the appended text after the String is made, so reusing it carries that
        // text forward.
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String finishConcat(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
