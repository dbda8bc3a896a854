package unnamed;

import java.util.ArrayList;

/**
 * A UPnP device a discovery session reports (UpnpDeviceListener.onDeviceAdded): its name and its
 * services (Provider4; DeviceScanner looks for the one with a "Browse" action). The UPnP library
 * that builds devices is lost in this copy, so nothing makes one.
 */
public abstract class Playlist2 implements StreamSource2 {
    public String name;
    public final ArrayList providers = new ArrayList();

    /** The device's description (ClassPathScanner 0 logs it). */
    public abstract String describe();
}
