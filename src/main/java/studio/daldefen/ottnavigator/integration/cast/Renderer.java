/*
 * Describes one discovered UPnP media renderer: its identity, its network address and the
 * AVTransport, RenderingControl and ConnectionManager services used to control it. All fields are
 * fixed at construction except protocols. toString shows the friendly name and the IP address.
 */
package studio.daldefen.ottnavigator.integration.cast;

import java.net.InetAddress;
import java.util.Set;

import unnamed.CutoutModeReader;

public final class Renderer {
    /**
     * Null until the first play queries GetProtocolInfo. After that it holds the lowercased sink
     * MIME types, or an empty set if the query failed.
     */
    public volatile Set<String> protocols;
    public final String uuid;
    public final String friendlyName;
    public final String model;
    public final InetAddress address;
    public final UpnpService avTransport;
    public final UpnpService renderingControl;
    public final UpnpService connectionManager;

    public Renderer(
            String uuid,
            String friendlyName,
            String model,
            InetAddress address,
            UpnpService avTransport,
            UpnpService renderingControl,
            UpnpService connectionManager
    ) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
        this.model = model;
        this.address = address;
        this.avTransport = avTransport;
        this.renderingControl = renderingControl;
        this.connectionManager = connectionManager;
    }

    @Override
    public final String toString() {
        String ip = address.getHostAddress();
        return CutoutModeReader.concat("Renderer(", friendlyName, ", ", ip, ")");
    }
}
