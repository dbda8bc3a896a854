package unnamed;

import android.content.Context;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

/**
 * One load of a full-screen ad: the ad providers are asked in turn until one offers an ad, and
 * onResult then gets it (null when every provider failed). An interstitial is asked for through
 * the provider's primaryJob and onStop; providers have no load of app-open ads, so that kind goes
 * through secondaryJob and fails at once.
 */
public final class Job {
    public final Context context;
    public final AdType type;
    public final LinkedList<ScreenController> providers;
    public final Function1 onResult;
    public ScreenController current;
    public boolean done;

    public Job(Context context, AdType type, LinkedList<ScreenController> providers, Function1 onResult) {
        this.context = context;
        this.type = type;
        this.providers = providers;
        this.onResult = onResult;
    }

    public final void start() {
        next();
    }

    private void next() {
        if (done) {
            return;
        }
        ScreenController provider = providers.poll();
        current = provider;
        if (provider == null) {
            finish(null);
            return;
        }
        if (type == AdType.Interstitial) {
            provider.primaryJob = this;
            provider.onStop();
        } else {
            provider.secondaryJob = this;
            fail();
        }
    }

    private void finish(StartupTask ad) {
        if (done) {
            return;
        }
        done = true;
        onResult.invoke(ad);
    }

    /** The current provider has an ad ready. */
    public final void offer(StartupTask ad) {
        finish(ad);
    }

    public final void onLoaded(StartupTask ad) {
        offer(ad);
    }

    /** The current provider has none: the next one is asked. */
    public final void fail() {
        if (!done) {
            Clock.post(() -> {
                next();
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public final void onFailed() {
        fail();
    }

    /** Nothing more is reported, whatever the providers answer later. */
    public final void cancel() {
        done = true;
    }
}
