package studio.daldefen.ottnavigator.integration.cast;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One service of a UPnP renderer (AVTransport, RenderingControl, ConnectionManager): its type,
 * its control URL and the actions its service description lists.
 */
public final class UpnpService {
    public final String serviceType;
    public final String controlUrl;
    public final Map<String, UpnpAction> actions = new HashMap<>();

    public UpnpService(String serviceType, String controlUrl, Collection<String> actionNames) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
        for (String name : actionNames) {
            actions.put(name, new UpnpAction(this, name));
        }
    }

    /** Null when the renderer does not offer the action. */
    public UpnpAction getAction(String name) {
        return actions.get(name);
    }
}
