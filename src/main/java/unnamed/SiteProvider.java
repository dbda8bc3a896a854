package unnamed;

import java.util.List;

/** PlayerMenuFunction kind 10: a provider type for a built-in site, named by a hidden string. Its requests are lost in this copy. */
public final class SiteProvider extends StreamProvider {
    public final String site;

    public SiteProvider(String site) {
        this.site = site;
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("SiteProvider is lost in this copy");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("SiteProvider is lost in this copy");
    }
}
