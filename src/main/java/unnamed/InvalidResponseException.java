/*
 * Response exception that carries only the caller's message text.
 */
package unnamed;

public final class InvalidResponseException extends ResponseException {

    public InvalidResponseException(final String message) {
        super(message);
    }
}
