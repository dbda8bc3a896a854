package unnamed;

/**
 * The content directory of a UPnP media server: where its SOAP control goes, what it can search by,
 * and whether search on it is off for good (disabled) or until retryAfter.
 */
public final class ServiceRecord {
    public final String deviceName;
    public final String id;
    public final String controlUrl;
    public final String serviceType;
    public final SearchCapabilities searchCapabilities;
    public volatile boolean disabled;
    public volatile long retryAfter;

    public ServiceRecord(String deviceName, String id, String controlUrl, String serviceType, SearchCapabilities searchCapabilities) {
        this.deviceName = deviceName;
        this.id = id;
        this.controlUrl = controlUrl;
        this.serviceType = serviceType;
        this.searchCapabilities = searchCapabilities;
    }
}
