package unnamed;

import java.util.List;

/**
 * The source of a "_ms" list account (ItemMapper 4, the "_ms" provider of ProviderFactory). How
 * that list is read and its stream addresses made is lost in this copy, so both throw.
 */
public final class MsListSource extends StreamProvider {
    @Override
    public final String buildUrl(Channel2 channel) {
        throw new IllegalStateException("MsListSource.buildUrl is lost in this copy");
    }

    @Override
    public final List<Channel2> getSources() {
        throw new IllegalStateException("MsListSource.getSources is lost in this copy");
    }
}
