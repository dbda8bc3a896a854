package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The URL of a path on a UPnP device's web server (DeviceScanner: the icon and the control URL of
 * a service), from the device's port and host.
 */
public final class UrlBuilder {
    /** Read before each build; nothing sets it. */
    public static int flags;

    private UrlBuilder() {
    }

    public static URL build(int port, String host, String path) throws MalformedURLException {
        return new URL("http", host, port, path);
    }
}
