/*
 * Signals an encoding failure, keeping both its message and its cause.
 */
package unnamed;

/** Base64 encoding failed. */
public class Base64EncodeException extends IllegalStateException {
    public Base64EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
