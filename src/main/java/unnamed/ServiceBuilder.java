package unnamed;

/**
 * What is gathered about one service of a UPnP device from the device description and the
 * service's SCPD document.
 */
public final class ServiceBuilder {
    public String serviceType;
    public String serviceId;
    public String scpdUrl;
    public String eventSubUrl;
    public String controlUrl;
    public String description;
}
