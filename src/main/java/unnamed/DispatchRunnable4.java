/*
 * Deferred call that, when run, passes its target and int value through AppLovinCaseBridge: kind 0
 * goes to method a of MaxAdPlacer, and any other kind to method d of com.applovin.impl.r2.
 */
package unnamed;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Arguments come value first, then kind, then target.
     */
    public DispatchRunnable4(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer", "a", target, value);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.r2", "d", target, value);
                return;
        }
    }
}
