/*
 * Holds an IP address as its raw bytes and writes those bytes unchanged when serialized. It builds
 * the InetAddress from them lazily on first access and caches it.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class IpAddressValue extends SerializedBlob {

    public final byte[] rawAddress;
    /**
     * Marked transient, so it is left out of Java serialization and rebuilt by getAddress.
     */
    public transient InetAddress address;

    public IpAddressValue(byte[] rawAddress) {
        this.rawAddress = rawAddress;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.write(rawAddress);
    }

    public final InetAddress getAddress() {
        if (address == null) {
            try {
                address = InetAddress.getByAddress(rawAddress);
            } catch (UnknownHostException e) {
                // getByAddress rejects arrays whose length is not 4 or 16, and that checked error
                // is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        return address;
    }
}
