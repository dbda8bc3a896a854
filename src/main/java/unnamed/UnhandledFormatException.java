/*
 * Checked exception whose message includes the rejected AudioFormat's toString text.
 */
package unnamed;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(AudioFormat format) {
        super("Unhandled format: " + format);
    }
}
