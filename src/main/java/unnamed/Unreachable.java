/*
 * Gives callers one call that always throws an IllegalStateException with no message.
 */
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
