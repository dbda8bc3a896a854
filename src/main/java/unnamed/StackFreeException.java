/*
 * Throwable that skips stack capture, which makes it cheap to create when only the message
 * matters.
 */
package unnamed;

public final class StackFreeException extends Throwable {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        return this;
    }

    public StackFreeException(String message) {
        super(message);
    }
}
