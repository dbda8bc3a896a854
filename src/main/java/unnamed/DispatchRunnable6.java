/*
 * Defers one of several calls until run executes, with kind choosing the target and up to four
 * untyped arguments whose casts depend on that kind. Kind 3 builds a two-entry request through the
 * importer's lazily held service. Kind 2 and unmatched kinds pass their arguments to bridge calls,
 * and kind 0 falls out of the switch to the final call. Casts happen only inside run, so a
 * mismatch between kind and argument types shows up there as ClassCastException, not at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.mediation.MediationServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Runs one of several deferred calls, selected by kind
public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch in run; values without their own case go to the default bridge call.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public DispatchRunnable6(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            default: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "q", first, second, third, fourth);
                return;
            }
            case 3: {
                Importer importer = (Importer) first;
                List list = (List) second;
                HashMap map = (HashMap) third;
                ArrayList list1 = (ArrayList) fourth;
                // Kotlin's Lazy.getValue creates the service on first access and returns the same
                // instance afterwards.
                ImportService service = (ImportService) importer.serviceLazy.getValue();
                // The completion task keeps the importer, the list and both collections, and
                // reaches the service wrapped in a ProgressListener.
                CompositeCallback2 task = new CompositeCallback2(importer, list, map, list1, 2);
                String key1 = StringTable50.decode(1);
                String value1 = StringTable51.decode(0);
                kotlin.Pair pair = new kotlin.Pair(key1, value1);
                String key2 = StringTable52.decode(4);
                String value2 = StringTable53.decode(3);
                service.request(MapUtils.mapOf(pair, new kotlin.Pair(key2, value2)), true, true, false,
                        new ProgressListener(16, task));
                return;
            }
            case 2: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.MediationServiceImpl", "e", (MediationServiceImpl) first, second, (Long) third, fourth);
                return;
            }
            case 1: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher info = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) first;
                com.google.android.exoplayer2.source.MediaSourceEventListener listener = (com.google.android.exoplayer2.source.MediaSourceEventListener) second;
                IdGenerator ids = (IdGenerator) third;
                com.google.android.exoplayer2.source.MediaLoadData loadInfo = (com.google.android.exoplayer2.source.MediaLoadData) fourth;
                // The copy calls listener.dispatchLoadEvent(info.windowIndex, info.mediaPeriodId,
                // ids, loadInfo): one of the listener's three four-argument load events (started,
                // completed, canceled); which one is lost in this copy.
                throw new IllegalStateException("kind 1: the load event of MediaSourceEventListener.dispatchLoadEvent is lost in this copy");
            }
            // This case has no statements, so kind 0 leaves the switch and reaches the call after
            // it.
            case 0:
        }
        // Reached only by kind 0, since every other case returns or throws.
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "r", first, (Activity) second, (Context) third, fourth);
    }
}
