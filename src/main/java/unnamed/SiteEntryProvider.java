package unnamed;

import java.util.List;

/** PlayerMenuFunction kind 11: a provider type for a built-in site entry, named by a hidden string. Its requests are lost in this copy. */
public final class SiteEntryProvider extends StreamProvider {
    public final String site;

    public SiteEntryProvider(String site, boolean flag) {
        this.site = site;
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("SiteEntryProvider is lost in this copy");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("SiteEntryProvider is lost in this copy");
    }
}
