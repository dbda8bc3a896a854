package unnamed;

/**
 * The content directory services of the UPnP media servers found on the network, by service id
 * (ServiceRecord.id). DeviceScanner fills and prunes it; the media library search (Companion.search)
 * looks a server's service up here.
 */
public final class ServiceRegistry {
    public static final MapCache<String, ServiceRecord> services = new MapCache<>(3);

    private ServiceRegistry() {
    }
}
