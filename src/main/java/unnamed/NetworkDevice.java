/*
 * Contract for a network device that exposes its address and identity details and can write itself
 * into a byte stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;

public interface NetworkDevice {
    boolean isActive();

    long getTimestamp();

    int getPort();

    String getHostName();

    void writeTo(ByteArrayOutputStream outputStream) throws IOException;

    String getIdentifier();

    InetAddress getLocalAddress();

    String getLocation();
}
