/*
 * When invoked, builds an SSDP M-SEARCH request and returns it wrapped with its dispatcher in a
 * CompositeEventProducer. The search target falls back to ssdp:all when none is given, and HOST
 * comes from the owner's discovery config.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SsdpSearchSupplier extends Lambda implements Function0 {

    public final NetworkDiscoverer owner;
    public final String searchTarget;

    public SsdpSearchSupplier(NetworkDiscoverer current, String search) {
        super(0);
        this.owner = current;
        this.searchTarget = search;
    }

    @Override
    public final Object invoke() {
        String str;
        String search = this.searchTarget;
        if (search == null || search.length() == 0) {
            str = "ssdp:all";
        } else {
            str = this.searchTarget;
        }
        SsdpRequestBuilder message = new SsdpRequestBuilder(0);
        SsdpHandler handler = new SsdpHandler(message, null);
        SsdpRequest request = new SsdpRequest(message, handler);
        CompositeEventProducer producer = new CompositeEventProducer(request, new RequestDispatcher(request, null));
        message.method = "M-SEARCH";
        message.uri = "*";
        request.setHeader("HOST", owner.discovery.config.host);
        // The MAN value keeps its double quotes, as SSDP requires.
        request.setHeader("MAN", "\"ssdp:discover\"");
        // MX is the longest delay, in seconds, that devices may wait before answering.
        request.setHeader("MX", "1");
        request.setHeader("ST", str);
        return producer;
    }
}
