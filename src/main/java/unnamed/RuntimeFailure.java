/*
 * Unchecked exception carrying a message, a cause, both or neither; each constructor passes them
 * straight to RuntimeException.
 */
package unnamed;

public class RuntimeFailure extends RuntimeException {
    static {
        new IllegalStateException("Cannot reach here");
    }

    public RuntimeFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public RuntimeFailure(String message) {
        super(message);
    }

    public RuntimeFailure(Throwable cause) {
        super(cause);
    }

    public RuntimeFailure() {
    }
}
