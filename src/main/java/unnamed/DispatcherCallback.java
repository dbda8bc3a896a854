package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Callbacks picked by kind. Kind 2 (BackgroundTask 13: the recent-channels list's callback) hands
 * on to the caller's callback; which work on the activity went with it is lost in this copy. Other
 * kinds are not in this copy and throw.
 */
public final class DispatcherCallback implements Function0<Unit> {
    public final int kind;
    public final Function0 callback;
    public final Activity activity;

    public DispatcherCallback(int kind, Function0 callback, Activity activity) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 2:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
