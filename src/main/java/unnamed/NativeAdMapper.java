/*
 * Maps one object through the held native ad. When classId is 0 it calls the ad's method d through
 * AppLovinCaseBridge, naming the ad class as a string, and for any other classId it calls method
 * b. The ad and the incoming item are both passed to that call, and its result is returned as is.
 */
package unnamed;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public final class NativeAdMapper implements Transformer2 {
    public final int classId;
    public final AppLovinNativeAdImpl target;

    public NativeAdMapper(AppLovinNativeAdImpl appLovinNativeAdImpl, int classId) {
        this.classId = classId;
        this.target = appLovinNativeAdImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        AppLovinNativeAdImpl appLovinNativeAdImpl = this.target;
        Object item = obj;
        // Only 0 selects d, so every non-zero classId, negative ones included, goes to b.
        switch (i) {
            case 0:
                return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl", "d", appLovinNativeAdImpl, item);
            default:
                return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl", "b", appLovinNativeAdImpl, item);
        }
    }
}
