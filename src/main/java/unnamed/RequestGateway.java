package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * The plain DNS client of the DNS copy (the one RequestExecutor.DEFAULT asks; DnsLookup.queryUdp):
 * it sends a question to the name servers and returns their reply, keeping replies in the cache it
 * is given. The client, its name-server list and its transport are lost in this copy: send throws.
 */
public final class RequestGateway {
    public final Map<DnsRecord, RawResponse> cache;

    public RequestGateway(Map<DnsRecord, RawResponse> cache) {
        this.cache = cache;
    }

    public final RawResponse send(DnsRecord question) throws IOException {
        throw new IllegalStateException("the plain DNS client is lost in this copy");
    }
}
