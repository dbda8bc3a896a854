package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the time shift picked for a channel group in its options menu (DeferredAction3 kind 3
 * hands it, a Timeout2 or null): the group's channels, the lazy list given, would take it under
 * their time-shift extra, whose key is hidden in this copy. The body is lost: it throws.
 */
public final class PickerResultHandler implements Function1 {
    public final Activity activity;
    public final Reporter reporter;
    public final Logger5 channels;
    public final int kind;

    public PickerResultHandler(Activity activity, Reporter reporter, Logger5 channels, int kind) {
        this.activity = activity;
        this.reporter = reporter;
        this.channels = channels;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
