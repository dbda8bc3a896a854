/*
 * Runnable that forwards three captured objects, in order, to one of four ad SDK methods through
 * AppLovinCaseBridge.call, chosen by kind. The constructor takes kind as its last argument,
 * although it is stored first.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.mediation.MaxAd;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl$b", "b", first, second, third);
                return;
            case 1:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "n", first, second, third);
                return;
            case 2:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.g1", "b", first, second, third);
                return;
            // Any kind other than 0, 1 or 2 lands here, so an out-of-range value still makes this
            // call instead of failing.
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.u8", "d", first, second, third);
                return;
        }
    }
}
