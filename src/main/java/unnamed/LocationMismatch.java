package unnamed;

import java.net.InetAddress;

/** The log message of a discovered device whose location does not resolve to the address it answered from. */
public final class LocationMismatch implements kotlin.jvm.functions.Function0<String> {
    public final NetworkDevice device;
    public final InetAddress address;

    public LocationMismatch(NetworkDevice device, InetAddress address) {
        this.device = device;
        this.address = address;
    }

    @Override
    public final String invoke() {
        return "Device location " + this.device.getLocation() + " is not at " + this.address;
    }
}
