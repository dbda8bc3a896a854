/*
 * Response exception for an unexpected response, holding just the given message.
 */
package unnamed;

public final class UnexpectedResponseException extends ResponseException {

    public UnexpectedResponseException(final String message) {
        super(message);
    }
}
