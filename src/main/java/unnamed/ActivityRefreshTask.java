/*
 * Runs one of two actions picked by kind against the owning HostFragment. Kind 0 wraps the
 * fragment's activity in a weak reference and posts a DialogShowRunnable with it to the shared
 * main-thread handler. Any other kind flips the fragment's toggled flag, then calls onToggled and
 * refresh in that order. Both paths return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public final class ActivityRefreshTask implements Function0 {
    public final int kind;
    public final HostFragment owner;
    public ActivityRefreshTask(HostFragment hostFragment, int i) {
        this.kind = i;
        this.owner = hostFragment;
    }
    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        HostFragment hostFragment = this.owner;
        switch (i) {
            case 0:
                Logger5 logger5 = Clock.mainHandler;
                Activity activity = hostFragment.activity;
                if (activity == null) {
                    activity = null;
                }
                // A non-positive delay posts right away
                final long longValue = Integer.valueOf(-1).longValue();
                // The posted runnable holds only a weak reference, so the activity can still be
                // collected while the task waits in the handler queue.
                final WeakReference<Activity> reference = new WeakReference<>(activity);
                final DialogShowRunnable dialogShowRunnable = new DialogShowRunnable(reference, hostFragment);
                if (longValue <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(dialogShowRunnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(dialogShowRunnable, longValue);
                }
                return Unit.INSTANCE;
            default:
                // The flag is flipped before the callbacks run, so onToggled and refresh both see
                // the new value.
                hostFragment.toggled = !hostFragment.toggled;
                hostFragment.onToggled();
                hostFragment.refresh();
                return Unit.INSTANCE;
        }
    }
}
