package studio.daldefen.ottnavigator.integration.cast;

import java.net.InetAddress;
import java.util.List;

/** The renderer search as the ignore list sees it: the renderers found, and which hosts exist. */
public final class CastDiscovery {
    /** The renderers found so far (the registry's list). */
    public static final List<Renderer> knownRenderers = DeviceRegistry.devices;

    private CastDiscovery() {
    }

    /** Whether the address names a host: not blank, and it resolves. Call off the main thread. */
    public static boolean isValid(String host) {
        if (host == null || host.trim().isEmpty()) {
            return false;
        }
        try {
            InetAddress.getByName(host.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
