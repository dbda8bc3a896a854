package unnamed;

import java.io.IOException;

/**
 * The DNSSEC-validating resolver of the DNS copy (DnsLookup.querySec asks it for TXT records).
 * Its client and its validation are lost in this copy: query throws, and DnsLookup's callers
 * (TrackerSource.loadTrackers) keep what the other lookups found.
 */
public final class PrimaryDnsResolver {
    public static final PrimaryDnsResolver INSTANCE = new PrimaryDnsResolver();

    public final <D> ResultEnvelope<D> query(DnsRecord question) throws IOException {
        throw new IllegalStateException("the DNSSEC resolver is lost in this copy");
    }
}
