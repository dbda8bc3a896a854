package unnamed;

/**
 * The launcher entry given by a config (ChannelParser2.defaultConfig: JSON with id, title, logo,
 * link and description URL): while enabled, the launcher button shows its title and logo, and a
 * click opens its link. Nothing sets enabled. What init did with the config at launch is lost:
 * it throws.
 */
public final class LauncherEntryConfig {
    public static volatile boolean enabled;

    private LauncherEntryConfig() {
    }

    public static void init(CacheKeyInfo config) {
        throw new IllegalStateException("init " + config.getKey());
    }
}
