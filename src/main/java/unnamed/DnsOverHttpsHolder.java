/*
 * Holds one DnsOverHttps resolver, fixed at construction.
 */
package unnamed;

import okhttp3.dnsoverhttps.DnsOverHttps;

public final class DnsOverHttpsHolder {
    public final DnsOverHttps dnsOverHttps;

    public DnsOverHttpsHolder(DnsOverHttps dnsOverHttps) {
        this.dnsOverHttps = dnsOverHttps;
    }
}
