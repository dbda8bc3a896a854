/*
 * Captures six arguments and, when run, passes them to one of two AppLovin mediation entry points
 * through AppLovinCaseBridge. kind picks the target: the adapter constructor sets kind 1 for a
 * call with a signal provider and signal-collection parameters, and the other constructor sets
 * kind 0 for a call taking an ad unit id, cached ad JSON, format, placement, SDK instance and
 * version string.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public DeferredCall(Object adNetworkAdapter, MaxSignalProvider maxSignalProvider, MaxAdapterSignalCollectionParameters maxAdapterSignalCollectionParameters, Activity activity, com.applovin.impl.j5 collectionTask, com.applovin.impl.x4 collectionListener) {
        super();
        this.kind = 1;
        this.firstArg = adNetworkAdapter;  // com.applovin.impl.mediation.h
        this.secondArg = maxSignalProvider;
        this.thirdArg = maxAdapterSignalCollectionParameters;
        this.fourthArg = activity;
        this.fifthArg = collectionTask;
        this.sixthArg = collectionListener;
    }

    /**
     * Fields are filled out of argument order: the format goes to fifthArg, the placement to
     * thirdArg, the version string to fourthArg and the SDK instance to sixthArg, and case 0 in
     * run passes them back in constructor order.
     */
    public DeferredCall( String adUnitId,  String cachedAdJson,  MaxAdFormat adFormat,  String placement,  com.applovin.impl.sdk.l sdkInstance,  String versionString) {
        super();
        this.kind = 0;
        this.firstArg = adUnitId;
        this.secondArg = cachedAdJson;
        this.fifthArg = adFormat;
        this.thirdArg = placement;
        this.sixthArg = sdkInstance;
        this.fourthArg = versionString;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object sixthArg = this.sixthArg;
        Object fifthArg = this.fifthArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;

        // Any kind other than 0 takes the default path; the adapter constructor is the one that
        // sets a nonzero kind.
        switch (kind) {
            case 0: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.a", "b", firstArg, secondArg, fifthArg, thirdArg, sixthArg, fourthArg);
                return;
            }
            default: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "p", firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg);
                return;
            }
        }
    }
}
