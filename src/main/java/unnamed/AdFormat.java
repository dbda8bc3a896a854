package unnamed;

/**
 * Ad formats the main screen may show.
 */
public enum AdFormat {
    AppOpen,
    Interstitial
}
