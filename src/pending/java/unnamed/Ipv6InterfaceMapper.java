/*
 * Turns one network interface into an IPv6 NetworkDiscoverer built from the held provider, with
 * the held callback assigned after construction. If construction throws IllegalArgumentException,
 * it reports through Log and returns null, so callers must expect null results.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.net.NetworkInterface;

/**
 * Maps a network interface to an IPv6 discoverer that carries the callback.
 */
public final class Ipv6InterfaceMapper extends Lambda implements Function1 {
    public final ProviderHolder provider;
    public final ConfigCallback callback;

    public Ipv6InterfaceMapper(ProviderHolder providerHolder, ConfigCallback configCallback) {
        // Passes 1, matching the single argument invoke takes.
        super(1);
        this.provider = providerHolder;
        this.callback = configCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-interface argument fails here with ClassCastException, which the catch below does
        // not handle.
        NetworkInterface networkInterface = (NetworkInterface) obj;
        ProviderHolder providerHolder = this.provider;
        NetworkFamily networkFamily = NetworkFamily.IP_V6;
        ConfigCallback configCallback = this.callback;
        try {
            NetworkDiscoverer networkDiscoverer = new NetworkDiscoverer(providerHolder, networkFamily, networkInterface);
            networkDiscoverer.callback = configCallback;
            return networkDiscoverer;
        } catch (IllegalArgumentException e) {
            Log.report();
            return null;
        }
    }
}
