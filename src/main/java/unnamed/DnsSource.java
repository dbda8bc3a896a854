/*
 * Value object around a host string. Equality and hash code depend only on host, so host must be
 * non-null for either to work.
 */
package unnamed;

public final class DnsSource {
    public final String host;

    public DnsSource(String host) {
        this.host = host;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DnsSource)) {
            return false;
        }
        return this.host.equals(((DnsSource) obj).host);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final String toString() {
        return "DnsSource(s=" + this.host + ")";
    }
}
