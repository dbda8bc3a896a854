/*
 * Checked exception built either around a cause or with no arguments.
 */
package unnamed;

public final class MediaException extends Exception {
    public MediaException(Throwable cause) {
        super(cause);
    }

    public MediaException() {
    }
}
