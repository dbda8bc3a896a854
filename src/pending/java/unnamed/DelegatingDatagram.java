/*
 * NetworkDevice view of a received discovery packet: the accessors return the packet's timestamp,
 * port, host name, id, local address and location, writeTo delegates serialization to it, and
 * toString shows its headers. The device always reports itself inactive.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;

public final class DelegatingDatagram implements NetworkDevice {
    public final DeviceProvider source;
    public final DiscoveryPacket packet;

    public DelegatingDatagram(DeviceProvider source, DiscoveryPacket packet) {
        this.source = source;
        this.packet = packet;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final long timestamp() {
        return this.packet.timestamp;
    }

    @Override
    public final int port() {
        return this.packet.port();
    }

    @Override
    public final String hostName() {
        return this.packet.hostName;
    }

    @Override
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // Writes exactly what the packet writes; nothing about the device itself is added.
        this.packet.writeTo(byteArrayOutputStream);
    }

    @Override
    public final String identifier() {
        return this.packet.id;
    }

    @Override
    public final InetAddress getLocalAddress() {
        return this.packet.localAddress;
    }

    @Override
    public final String getLocation() {
        return this.packet.location;
    }

    @Override
    public final String toString() {
        return this.packet.headers.toString();
    }
}
