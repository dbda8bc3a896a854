package unnamed;

import java.util.List;

/**
 * PlayerMenuFunction kind 12: a provider type whose configuration is loaded from a remote source
 * (a hidden string names it). Its requests are lost in this copy.
 */
public final class RemoteConfigLoader extends StreamProvider {
    public String source;

    /** Kotlin default-argument constructor shape: the three values and the default mask. */
    public RemoteConfigLoader(String siteName, Object first, Object second, int defaults) {
    }

    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("RemoteConfigLoader is lost in this copy");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("RemoteConfigLoader is lost in this copy");
    }
}
