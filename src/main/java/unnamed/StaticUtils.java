/*
 * Argument guards that throw IllegalArgumentException, with no message, when a check fails.
 */
package unnamed;

/** Argument checks (as ExoPlayer's Assertions.checkArgument). */
public final class StaticUtils {
    private StaticUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
