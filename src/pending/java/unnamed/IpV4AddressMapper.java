/*
 * One-argument Kotlin lambda that maps a NetworkInterface to a NetworkDiscoverer for IPv4
 * addresses, built from the shared executor factory and given the stored listener before it is
 * returned.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import java.net.NetworkInterface;

public final class IpV4AddressMapper extends Lambda implements Function1 {
    public final ExecutorFactory client;
    public final DiscoveryListener callback;

    public IpV4AddressMapper(ExecutorFactory client, DiscoveryListener callback) {
        super(1);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object p1) {
        final NetworkInterface networkInterface = (NetworkInterface)p1;
        final ExecutorFactory client = this.client;
        final AddressFamily addressType = AddressFamily.IP_V4;
        final DiscoveryListener callback = this.callback;
        try {
            final NetworkDiscoverer networkDiscoverer = new NetworkDiscoverer(client, addressType, networkInterface);
            networkDiscoverer.listener = callback;
            return networkDiscoverer;
        } catch (final IllegalArgumentException ex) {
            ChannelRequest.reportFailure();
            return null;
        }
    }
}
