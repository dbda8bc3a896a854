package unnamed;

/** Rethrows a failure of the encoder as an unchecked one. */
public final class QueueDialogAdapter {
    private QueueDialogAdapter() {
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
