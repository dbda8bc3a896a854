/*
 * A zero-argument function whose kind picks the result. Kind 0 registers address, a NetworkDevice,
 * with the source discoverer's registry and returns Unit; any other kind returns a message naming
 * the address and the configured host of the source socket.
 */
package unnamed;

import kotlin.Unit;
import java.net.InetAddress;

public final class DeferredAction6 extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public final Object address;

    public DeferredAction6(Object obj, Object obj2, int i) {
        super(0);
        this.kind = i;
        this.source = obj;
        this.address = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NetworkDiscoverer) this.source).registry.register((NetworkDevice) this.address);
                return Unit.INSTANCE;
            default:
                return "IP version mismatch:" + ((InetAddress) this.address) + ' ' + ((DiscoverySocket) this.source).config.host;
        }
    }
}
