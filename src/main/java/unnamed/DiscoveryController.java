/*
 * Keeps a RemoteConfigService for discovery work and a shared logger tagged DiscoveryManager.
 */
package unnamed;

public final class DiscoveryController {
    public static final TagLogger logger = new TagLogger("DiscoveryManager");
    public final RemoteConfigService discoveryClient;

    public DiscoveryController(RemoteConfigService remoteConfigService) {
        discoveryClient = remoteConfigService;
    }
}
