/*
 * Runs one of several deferred actions on target, chosen by type, with argument as its input. Type
 * 0 fails a task host with an exception, 2 requests focus for a view and 4 attaches a link. Type 1
 * always throws. Types 3, 5, 6, 7 and every other value call into the AppLovin library through
 * AppLovinCaseBridge, by class and method name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class DispatchRunnable12 implements Runnable {
    public final int type; public final Object target; public final Object argument;

    public DispatchRunnable12(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Only the exception is forwarded; the task result serves just to reach its host.
                TaskResult result = (TaskResult) this.target;
                Exception exception = (Exception) this.argument;
                TaskHost host = result.host;
                int i = Defaults.SDK_INT;
                host.fail(exception);
                break;
            case 1:
                // The copy calls androidx.fragment.app.b.a(callback), R8 names of the fragment
                // library build it was made from; the served library has no such class.
                throw new IllegalStateException("kind 1: androidx.fragment.app.b.a is not in the served library");
            case 2:
                PivotLayoutHelper listDelegate = (PivotLayoutHelper) this.target;
                View view = (View) this.argument;
                // A focus request for the view, posted by the list layout (the copy's name apply;
                // FocusTracker3's onFocusRequested is the member that takes a view and focuses it).
                listDelegate.gravity.onFocusRequested(view);
                break;
            case 3:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "n", this.target, this.argument);
                break;
            case 4:
                LinkManager host2 = (LinkManager) this.target;
                LinkManager.LinkInfo linkInfo = (LinkManager.LinkInfo) this.argument;
                // The link is attached only while the host reports itself attached; otherwise the
                // run does nothing, so a run arriving after detaching is dropped.
                if (host2.isAttached()) {
                    host2.attachLink(linkInfo);
                    break;
                }
                break;
            case 5:
                // The casts here, in type 6 and in the default branch run before the bridge call,
                // so an argument of the wrong type throws ClassCastException instead of reaching
                // the library.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "c", this.target, (Activity) this.argument);
                break;
            case 6:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.r2", "a", this.target, (Context) this.argument);
                break;
            case 7:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "e", this.target, this.argument);
                break;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "x", this.target, (String) this.argument);
                break;
        }
    }
}
