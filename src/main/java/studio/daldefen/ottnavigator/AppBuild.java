package studio.daldefen.ottnavigator;

/**
 * Build-variant switches read by the provider registry (ProviderType): a build without providers
 * registers none, and a limited build registers only the primary kinds. This build is neither.
 */
public final class AppBuild {
    public static boolean providersDisabled;
    public static boolean limitedBuild;
}
