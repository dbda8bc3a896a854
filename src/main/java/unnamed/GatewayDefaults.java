package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defaults of the DNS copy's client: config is the reply cache the default client
 * (RequestExecutor.DEFAULT) is built with.
 */
public final class GatewayDefaults {
    public static final Map<DnsRecord, RawResponse> config = Collections.synchronizedMap(new HashMap<>());
}
