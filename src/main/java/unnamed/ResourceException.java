/*
 * Exception subtype of TrimMarginException with no-arg and message constructors that pass straight
 * to the parent.
 */
package unnamed;

public final class ResourceException extends TrimMarginException {
    public ResourceException() {
        super();
    }

    public ResourceException(String message) {
        super(message);
    }
}
