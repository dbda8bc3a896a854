/*
 * Provides an empty static method for code that needs something harmless to call.
 */
package unnamed;

public final class NoOps {
    public static void noOp() {
    }
}
