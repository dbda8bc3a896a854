package unnamed;

/** Rethrows checked failures that can't happen on a working platform as unchecked ones. */
public final class ExceptionUtil {
    public static void propagate(Throwable e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        throw new RuntimeException(e);
    }
}
