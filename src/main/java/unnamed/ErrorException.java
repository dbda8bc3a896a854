/*
 * A RequestException whose message is just the given reason.
 */
package unnamed;

public final class ErrorException extends RequestException {
    public ErrorException(String reason) {
        super(reason);
    }
}
