package unnamed;

/**
 * The ad ids the app is given: the SDK app id and the unit ids of the app-open and interstitial
 * ads. An id that is missing or blank turns its ad off.
 */
public final class AdConfig {
    public final String appId;
    public final String appOpenId;
    public final String interstitialId;

    public AdConfig(String appId, String appOpenId, String interstitialId) {
        this.appId = appId;
        this.appOpenId = appOpenId;
        this.interstitialId = interstitialId;
    }

    public boolean isSet(String id) {
        return id != null && id.trim().length() > 0;
    }
}
