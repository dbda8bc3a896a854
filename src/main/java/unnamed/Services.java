package unnamed;

/** Services the cache flush (ConfigSupplier kind 27) hands its pending work to. */
public final class Services {
    public static final NetworkMonitor networkMonitor = new NetworkMonitor();

    private Services() {
    }

    /** Sends the network work queued while offline. */
    public static final class NetworkMonitor {
        /**
         * The network state bits the main screen's status text reads (StatusTextUpdater: 1 no
         * network, 8 connection info known); nothing in this copy sets them.
         */
        public static volatile int state;

        public final void flush() {
            throw new IllegalStateException("Services.NetworkMonitor.flush is lost in this copy");
        }
    }
}
