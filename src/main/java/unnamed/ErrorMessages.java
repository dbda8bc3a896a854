package unnamed;

/**
 * Builds error messages that name two values.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The first label and value, then the second label and value. */
    public static String formatPair(long first, String firstLabel, long second, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
