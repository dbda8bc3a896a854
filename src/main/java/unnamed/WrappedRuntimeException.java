package unnamed;

/** An unchecked exception that carries the checked one it was thrown for. */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
