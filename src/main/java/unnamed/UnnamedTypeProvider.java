package unnamed;

import java.util.List;

/** The provider of the type whose name is a hidden string (ProviderType, ActionDispatcher2 kind 0). Its implementation is lost in this copy, so listing channels or building a link throws. */
public final class UnnamedTypeProvider extends StreamProvider {
    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("UnnamedTypeProvider.buildUrl is lost in this copy");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("UnnamedTypeProvider.getSources is lost in this copy");
    }
}
