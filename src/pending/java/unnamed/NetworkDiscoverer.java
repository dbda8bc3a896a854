/*
 * Turns datagrams received by a discovery socket into parsed response packets and forwards some of
 * them to a listener. The constructor creates the socket and installs a three-argument handler on
 * it. For each datagram, the handler parses the bytes into a response message, pairs it with the
 * socket's local address, and logs it. It then filters the packet and passes it to whatever
 * listener is set at that moment.
 */
package unnamed;

import kotlin.Unit;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;

public final class NetworkDiscoverer {
    public final DiscoverySocket discovery;
    /**
     * Not final and read once per packet by the handler, so it can be assigned or replaced after
     * construction.
     */
    public DeviceListener listener;
    public final DiscoveryRegistry registry;

    /**
     * Installs the response handler on the discovery socket. Packets arriving while listener is
     * null are parsed and then dropped.
     */
    public NetworkDiscoverer(ExecutorFactory executorFactory, DiscoveryConfig discoveryConfig, NetworkInterface networkInterface) {
        DiscoverySocket discoverySocket = new DiscoverySocket(executorFactory, discoveryConfig, networkInterface, 0);
        this.discovery = discoverySocket;
        // Every discoverer uses the same shared registry instance rather than owning one.
        this.registry = DiscoveryRegistry.shared;
        final class ResponseHandler extends ArityLambda implements SectionState<InetAddress, byte[], Integer, Unit> {
            public ResponseHandler() {
                // The arity 3 matches the three parameters of apply: sender, buffer and byte
                // count.
                super(3);
            }

            @Override
            public final Unit apply(InetAddress inetAddress, byte[] responseData, Integer length) {
                int intValue = length.intValue();
                NetworkDiscoverer networkDiscoverer = NetworkDiscoverer.this;
                // An IOException from parsing is swallowed, so a malformed datagram is skipped and
                // the handler still returns normally.
                try {
                    // The packet records the receiving socket's local address; the sender's
                    // address arrives separately as inetAddress.
                    InetAddress address = networkDiscoverer.discovery.localAddress.getAddress();
                    HttpResponseWrapper.factory.getClass();
                    HttpResponseWrapper response = HttpResponseWrapper.HttpResponseFactory.create();
                    boolean telepathyDevice = false;
                    // Only the first length bytes are parsed; the buffer may hold more.
                    ByteArrayInputStream stream = new ByteArrayInputStream(responseData, 0, intValue);
                    response.message.parse(stream);
                    SsdpPacket packet = new SsdpPacket(new ParsedResponse(response, address));
                    new SsdpResponseLog(networkDiscoverer, inetAddress, packet);
                    networkDiscoverer.registry.getClass();
                    // Responses carrying this header are never passed to the listener.
                    if (packet.response.headers.get("X-TelepathyAddress.sony.com") != null) {
                        Arrays.copyOf(new Object[0], 0);
                        telepathyDevice = true;
                    }
                    // Also dropped when checkHostAddress returns true for the packet and sender.
                    if (!telepathyDevice && !CommonUtils.checkHostAddress(packet, inetAddress)) {
                        DeviceListener deviceListener = networkDiscoverer.listener;
                        if (deviceListener != null) {
                            deviceListener.invoke(packet);
                        }
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
        }
        // Installed last, after discovery and registry are assigned, because the handler reads
        // both fields.
        this.discovery.handler = new ResponseHandler();
    }
}
