package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * This runs on every global layout pass of the tree it is registered with, forwarding the ad view,
 * anchor and container each time to the SDK member f1.h of the build the copy was made from
 * (through AppLovinCaseBridge; the served 13.1.0 build lacks it, so the call throws naming it).
 */
public final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.applovin.impl.f1 adView;
    public final View anchor;
    public final FrameLayout container;

    public LayoutWatcher(com.applovin.impl.f1 impl, View view, FrameLayout frameLayout) {
        this.adView = impl;
        this.anchor = view;
        this.container = frameLayout;
    }

    @Override
    public final void onGlobalLayout() {
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f1", "h", this.adView, this.anchor, this.container);
    }
}
