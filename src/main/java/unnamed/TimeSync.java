package unnamed;

/** The offset in milliseconds between the device clock and the server clock. */
public final class TimeSync {
    public static volatile long offset;

    private TimeSync() {
    }
}
