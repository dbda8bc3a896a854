package unnamed;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: the "categories" button of a provider reload report that looks like a duplicate
 * source (MultiActionFunction kind 2 gives kind 0), told the activity. Kind 0 posts the first
 * commit's ActivityActionRunnable (same activity and reloader): on the foreground activity, after
 * the PIN, the provider's mass-hide menu opens (ProviderActionCallback). Other kinds are lost and
 * throw.
 */
public final class ReloaderCallback implements Function1 {
    public final int kind;
    public final ProviderReloader reloader;

    public ReloaderCallback(int kind, ProviderReloader reloader) {
        this.kind = kind;
        this.reloader = reloader;
    }

    @Override
    public final Object invoke(Object activity) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ((Handler) Clock.mainHandler.getValue()).post(new ActivityActionRunnable((Activity) activity, this.reloader));
        return Unit.INSTANCE;
    }
}
