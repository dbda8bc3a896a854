/*
 * Builds, only when invoked, a log message about an SSDP search response: the address it came
 * from, the discoverer's local endpoint address, and the response text.
 */
package unnamed;

import java.net.InetAddress;

public final class SsdpResponseLog extends ArityLambda implements Function0 {
    public final InetAddress address;
    public final SsdpResponse response;
    public final NetworkDiscoverer discoverer;

    public SsdpResponseLog(NetworkDiscoverer networkDiscoverer, InetAddress inetAddress, SsdpResponse ssdpResponse) {
        super(0);
        this.discoverer = networkDiscoverer;
        this.address = inetAddress;
        this.response = ssdpResponse;
    }

    @Override
    public final Object invoke() {
        // The message is built only when invoke() runs, so no string work happens until a caller
        // asks for it.
        return "receive ssdp search response from " + this.address + " to " + this.discoverer.discovery.endpoint.getAddress() + ":\n" + this.response;
    }
}
