/*
 * Runnable that forwards one ad event to a listener. It stores a flag, the listener and the ad,
 * and when run passes all three to one of two static methods reached through AppLovinCaseBridge,
 * chosen by the integer given last to the constructor.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdListenerNotifier implements Runnable {
    public final int switching_field;
    public final MaxAdListener listener;
    public final boolean boolean_field;
    public final MaxAd ad;

    public AdListenerNotifier(boolean z, MaxAdListener maxAdListener, MaxAd maxAd, int n) {
        this.switching_field = n;
        this.boolean_field = z;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        // Selector 0 picks the first target. Any other value, not just 1, falls to the second.
        switch (this.switching_field) {
            case 0: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "y", this.boolean_field, this.listener, this.ad);
                break;
            }
            default: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "C", this.boolean_field, this.listener, this.ad);
            }
        }
    }
}
