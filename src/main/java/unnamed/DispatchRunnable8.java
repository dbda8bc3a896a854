/*
 * A Runnable whose kind field picks one of three deferred calls on four untyped arguments. Kind 0
 * delivers an upstream-discarded media event to a listener. Kind 1 calls a member of one SDK class
 * by name, and every other kind calls a member of a second SDK class. Each case casts its
 * arguments, so callers must pass the types that case expects or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.AppLovinCaseBridge;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.File;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes last in the parameter list but selects the branch in run.
     */
    public DispatchRunnable8(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // The library's upstream-discarded event (EventDispatcher.upstreamDiscarded).
                MediaSourceEventListener.EventDispatcher event = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener listener = (MediaSourceEventListener) second;
               // The window index comes from the dispatcher in first; third must be the period id
               // and fourth the load data.
               listener.onUpstreamDiscarded(event.windowIndex, (MediaSource.MediaPeriodId) third, (MediaLoadData) fourth);
            }
            // The SDK members of these cases are reached by name (AppLovinCaseBridge): the served
            // SDK build names them otherwise.
            case 1 -> AppLovinCaseBridge.call("com.applovin.impl.sdk.d", "b", first, (File) second, third, fourth);


            // Any kind other than 0 or 1 lands here; second must be a ViewGroup and fourth an
            // Activity.
            default -> AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "a", first, (ViewGroup) second, third, (Activity) fourth);
        };

    }
}
