/*
 * Response exception for a failed request, holding just the given message.
 */
package unnamed;

public final class RequestFailedException extends ResponseException {

    public RequestFailedException(final String message) {
        super(message);
    }
}
