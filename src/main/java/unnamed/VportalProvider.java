package unnamed;

import java.util.List;

/** The "vportal" provider (ProviderFactory, MappingFunction kind 6). Its implementation is lost in this copy, so listing channels or building a link throws. */
public final class VportalProvider extends StreamProvider {
    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("VportalProvider.buildUrl is lost in this copy");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("VportalProvider.getSources is lost in this copy");
    }
}
