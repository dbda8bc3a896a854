/*
 * Lazily builds a multi-line text dump of a DeviceBuilder. It writes the SSDP and description
 * first, then each service's type, id, SCPD, event and control URLs and description, in list
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class DeviceDescriptionBuilder extends Lambda implements Function0 {
    public final DeviceBuilder descriptor;

    public DeviceDescriptionBuilder(DeviceBuilder descriptorArg) {
        super(0);
        this.descriptor = descriptorArg;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("DeviceBuilder\nSSDP:" + this.descriptor.ssdp + "\nDESCRIPTION:" + this.descriptor.description);
        ArrayList services = this.descriptor.services;
        // With no services, the result is just the SSDP and description header.
        if (services.size() != 0) {
            sb.append("\n");
            int size = services.size();
            int index = 0;

            while (index < size) {
                Object item = services.get(index);
                index++;
                ServiceBuilder service = (ServiceBuilder) item;

                sb.append("ServiceBuilder:\nserviceType:" + service.serviceType + "\nserviceId:" + service.serviceId + "\nSCPDURL:" + service.scpdUrl + "\neventSubURL:" + service.eventSubUrl + "\n" + "controlURL:" + service.controlUrl + "\nDESCRIPTION:" + service.description);
                // Newlines go only between service blocks. With two services, one separator
                // follows the first and none follows the second.
                if (index < size) {
                    sb.append("\n");
                }
            }
        }

        return sb.toString();
    }
}
