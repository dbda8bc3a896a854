package unnamed;

/**
 * The full-screen ads the ad controller loads and shows, one loaded ad kept per type.
 */
public enum AdType {
    AppOpen,
    Interstitial
}
