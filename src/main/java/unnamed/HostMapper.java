package unnamed;

/**
 * The host mapping installed in HttpUtils.hostMapper (AppSettings, from the host_mapping
 * setting). Only the mapping text is kept; how requests were redirected by it is lost in this
 * copy, and nothing reads it.
 */
public final class HostMapper {
    public final String mapping;

    /** Kotlin-style constructor: bit 0 of defaults leaves the remaining option at its default. */
    public HostMapper(String mapping, int defaults) {
        this.mapping = mapping;
    }
}
