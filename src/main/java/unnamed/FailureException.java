/*
 * A RequestException carrying only the given reason as its message.
 */
package unnamed;

public final class FailureException extends RequestException {
    public FailureException(String reason) {
        super(reason);
    }
}
