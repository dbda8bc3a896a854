package unnamed;

import java.util.List;

/**
 * The provider ProviderType makes for the accounts of one built-in kind (kind 0 of ActionDispatcher).
 * Its listing and stream links come from requests whose addresses only the hidden tables hold.
 */
public class BasicSource extends StreamProvider {
    public BasicSource() {
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("basic source link");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("basic source listing");
    }
}
