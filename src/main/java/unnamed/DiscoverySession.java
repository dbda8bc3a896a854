package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A UPnP discovery session (DeviceScanner.discover): started and bound, it tells its listeners of
 * the devices that answer, and the SSDP probe of the entered addresses (ServerProbeTask) hands it
 * the locations it finds. The UPnP library behind it (SSDP search, device descriptions) is lost
 * in this copy: getSession throws, so a scan ends there (UpnpVodImporter then lists nothing).
 */
public abstract class DiscoverySession implements MediaRegistry {
    public final List<UpnpDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public static DiscoverySession getSession() {
        throw new IllegalStateException("UPnP discovery session is lost in this copy");
    }

    public abstract void start();

    public abstract void bind();

    public abstract void setFilter(String filter);

    public abstract void stop();

    public abstract void release();
}
