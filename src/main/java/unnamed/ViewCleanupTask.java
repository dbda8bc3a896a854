/*
 * Runs one of two deferred actions, chosen by type, on the three objects given at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class ViewCleanupTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewCleanupTask(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                ViewGroup group = (ViewGroup) this.first;
                View view = (View) this.second;
                // Type 0 expects a parent group, the child view to remove and a ClickBlocker; the
                // casts throw ClassCastException for objects of any other type.
                ClickBlocker blocker = (ClickBlocker) this.third;
                group.removeView(view);
                blocker.blockerTask = null;
                return;
            }
            default:
                // Any other type passes the three objects, together with a class name and the
                // member name "s", to AppLovinCaseBridge.call.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "s", this.first, this.second, this.third);
                return;
        }
    }
}
