package unnamed;

import java.util.List;

/**
 * The provider ProviderType makes for the accounts of one site (kind 3 of ActionDispatcher): the
 * site's name, and whether its listing is kept in the cache between loads.
 */
public class CachedSource extends StreamProvider {
    public final String siteName;
    public final boolean cached;

    public CachedSource(String siteName, boolean cached) {
        this.siteName = siteName;
        this.cached = cached;
    }

    @Override
    public String getSiteName() {
        return this.siteName;
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("cached source link");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("cached source listing");
    }
}
