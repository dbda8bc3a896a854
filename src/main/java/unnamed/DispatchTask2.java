/*
 * Runnable that packs one of several deferred calls into a kind code plus a receiver and three
 * untyped arguments, and performs that call when run. Kind 0 runs a startup sequence. It invokes a
 * page task and applies settings. It may then wait up to 30 seconds for AppGlobals to become
 * ready, raising the lowest bit of LoadState.flags while it waits. It schedules an initializer,
 * starts each distinct background scheduler and finally invokes the startup task. Kinds 1 and 2,
 * and every other kind, forward their arguments to SDK methods through AppLovinCaseBridge.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.applovin.impl.AppLovinCaseBridge;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DispatchTask2 implements Runnable {
    @Override
    public final void run() {
        // Each case reads the four Object fields as different types, so constructor arguments that
        // do not match the kind fail only here, as a ClassCastException.
        switch (this.kind) {
            case 0:
                StartupTask2 startupTask2 = (StartupTask2) this.third;
                PageTask pageTask = (PageTask) this.receiver;
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) this.first;
                AppInitializer2 appInitializer2 = (AppInitializer2) this.second;
                pageTask.invoke();

                // The list holds a single element, so the body runs once; a failure is reported
                // and startup continues.
                for (AppSettings appSettings : Collections.singletonList(AppState2.settings)) {
                    try {
                        AppSettings.applySettings(false);
                    } catch (Exception e) {
                        ErrorReporter.reportException(e);
                    }
                }

                if (SettingsDefaults2.awaitReady.isEnabled()) {
                    Logger5 timerThread = AppGlobals.logger;
                    if (!AppGlobals.isReady()) {
                        // Sets the lowest flag bit; the change event fires only if the bit was
                        // clear before, so listeners are not notified of a no-op.
                        int raised = LoadState.flags | 1;
                        if (raised != LoadState.flags) {
                            LoadState.flags = raised;
                            PlaybackListeners.dispatch(new ChangeEvent(0));
                        }

                        Logger5 timerThread2 = Clock.logger;
                        // Poll until AppGlobals is ready, for at most 30 seconds.
                        long intervalMillis = 30000L;
                        // Deadline on the elapsed-realtime clock, which keeps counting through
                        // deep sleep, 30 000 ms from now.
                        long elapsedRealtime = SystemClock.elapsedRealtime() + intervalMillis;
                        do {
                            try {
                                // Polls in 200 ms steps, so readiness is seen at most about 200 ms
                                // late, and a never-ready state gives roughly 150 iterations; an
                                // interrupt is swallowed and polling continues.
                                Thread.sleep(200L);
                            } catch (InterruptedException ignored) {
                            }

                            Logger5 appState = AppGlobals.logger;
                        } while (!AppGlobals.isReady() && SystemClock.elapsedRealtime() < elapsedRealtime);

                        // Clears the bit whether the loop ended by readiness or by timeout, again
                        // notifying only on an actual change.
                        int cleared = LoadState.flags & ~1;
                        if (cleared != LoadState.flags) {
                            LoadState.flags = cleared;
                            PlaybackListeners.dispatch(new ChangeEvent(0));
                        }
                    }
                }

                // The initializer runs on the executor about 10 ms later, not on this thread.
                scheduledThreadPoolExecutor.schedule(new DispatchRunnable15(6, appInitializer2), 10L, TimeUnit.MILLISECONDS);

                // Two of the names are the same stores as others; each store starts once.
                for (BackgroundScheduler backgroundScheduler : new LinkedHashSet<>(Arrays.asList(
                        AppState2.primaryScheduler,
                        AppState2.contextScheduler,
                        AppState2.sessionScheduler,
                        AppState2.eventScheduler,
                        AppState2.handlerScheduler
                ))) {
                    // Each start is wrapped on its own, so one failing scheduler does not keep the
                    // rest from starting.
                    try {
                        backgroundScheduler.start();
                    } catch (Exception e2) {
                        ErrorReporter.reportException(e2);
                    }
                }

                // Runs last, after every scheduler has been asked to start.
                startupTask2.invoke();
                return;
            // The SDK members these cases call are reached by name (AppLovinCaseBridge): the served
            // SDK build names its classes otherwise.
            case 1:
                AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "o", this.receiver, (OnCompletionListener) this.first, (MaxAdapterInitializationParameters) this.second, (Activity) this.third);
                return;
            case 2:
                AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "g", this.receiver, (MaxAdapterResponseParameters) this.first, (MaxAdFormat) this.second, (Activity) this.third);
                return;
            // Any kind other than 0, 1 or 2 lands here, with first and second read as strings and
            // third as a Throwable.
            default:
                Object impl = this.receiver;
                String message = (String) this.first;
                AppLovinCaseBridge.call("com.applovin.impl.s1", "e", impl, message, (String) this.second, (Throwable) this.third);
                return;
        }
    }

    /**
     * Selects the branch in run(): 0, 1, 2, or any other value for the default case.
     */
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last in the argument list, after the receiver and the three arguments.
     */
    public DispatchTask2(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
