package unnamed;

import java.util.List;

/**
 * The provider ProviderType makes for the accounts of one kind (kind 3 of MappingFunction), with the
 * site name it is given (null: the one the account's address names).
 */
public class DefaultProvider extends StreamProvider {
    public final String siteName;

    public DefaultProvider(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String getSiteName() {
        return this.siteName;
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("default provider link");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("default provider listing");
    }
}
