package unnamed;

import java.util.ArrayList;

/**
 * What is gathered about one UPnP device while it is being built: the SSDP message that announced
 * it, its description document and the builders of its services.
 */
public final class DeviceBuilder {
    public NetworkDevice ssdp;
    public String description;
    public final ArrayList<ServiceBuilder> services = new ArrayList<>();
}
