package unnamed;

import org.json.JSONArray;

/**
 * $$processed picks the call: 0 passes the argument to b.v as an n5, and any other value passes it
 * to b.r as a JSONArray. The wrong argument type throws ClassCastException. Both are static members
 * of the SDK build the copy was made from, reached through AppLovinCaseBridge (the served 13.1.0
 * build lacks them, so the call throws IllegalStateException naming them).
 */
public final class AdFunction implements Transformer2 {
    public final int $$processed;
    public final com.applovin.impl.sdk.ad.b $ad;

    public AdFunction(com.applovin.impl.sdk.ad.b bVar, int value) {
        this.$$processed = value;
        this.$ad = bVar;
    }

    @Override
    public final Object apply(Object obj) {
        Object p = obj;
        switch (this.$$processed) {
            case 0: {
                Object arg0 = p;
                com.applovin.impl.sdk.ad.b bVar = this.$ad;
                return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.ad.b", "v", bVar, (com.applovin.impl.n5) arg0);
            }
            default: {
                Object arg0 = p;
                com.applovin.impl.sdk.ad.b bVar = this.$ad;
                return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.ad.b", "r", bVar, (JSONArray) arg0);
            }
        }
    }
}
