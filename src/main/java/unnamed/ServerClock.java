package unnamed;

/**
 * Offset in ms from the device clock to the server's clock; added to System.currentTimeMillis().
 */
public final class ServerClock {
    public static volatile long offset;
}
