package unnamed;

/** Process status bits listeners are told about; bit 1: startup waits for the app to be ready. */
public final class StatusFlags {
    public static volatile int flags;

    private StatusFlags() {
    }
}
