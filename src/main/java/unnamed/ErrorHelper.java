package unnamed;

/** Failures of lookups that must always find their value. */
public final class ErrorHelper {
    /** A known value has no entry: the table is incomplete. */
    public static void reportMissing(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
