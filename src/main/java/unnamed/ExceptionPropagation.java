package unnamed;

/** Hands a checked exception on unchecked, as the future library's helpers do. */
public final class ExceptionPropagation {
    private ExceptionPropagation() {
    }

    /** Rethrows an unchecked throwable as it is, anything else wrapped in a RuntimeException. */
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
