/*
 * Runs UPnP searches on a device: MediaRenderer devices, then AVTransport services, then a
 * null-target search when durationMs is positive.
 */
package unnamed;

import kotlin.Unit;

public final class UpnpSearchTask implements Function0 {
    public final UpnpDevice device;
    public final long durationMs;

    public UpnpSearchTask(UpnpDevice upnpDevice, long j) {
        this.device = upnpDevice;
        this.durationMs = j;
    }

    @Override
    public final Object invoke() {
        // Discovery failures are ignored
        try {
            this.device.search("urn:schemas-upnp-org:device:MediaRenderer:1");
            this.device.search("urn:schemas-upnp-org:service:AVTransport:1");
            // A zero or negative duration skips the null-target search.
            if (this.durationMs > 0) {
                UpnpDevice upnpDevice = this.device;
                upnpDevice.search(null);
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.handler;
        }
        return Unit.INSTANCE;
    }
}
