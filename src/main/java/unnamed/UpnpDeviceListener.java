package unnamed;

/** Told by a UPnP discovery session (DeviceScanner registers one in its listeners) when a device appears or goes away. */
public interface UpnpDeviceListener {
    void onDeviceAdded(Playlist2 device);

    void onDeviceRemoved(StreamSource2 device);
}
