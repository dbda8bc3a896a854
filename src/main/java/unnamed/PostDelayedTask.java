/*
 * When invoked, wraps the held TaskHost in a DelegatingRunnable and hands it to the Handler held
 * by Clock.handler. The delay is fixed at -1, so the task always goes through post and never
 * postDelayed. invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

public final class PostDelayedTask implements Function0 {
    public final TaskHost this_throwOnLooperThread;

    public PostDelayedTask(final TaskHost resultCallback4) {
        this.this_throwOnLooperThread = resultCallback4;
    }

    @Override
    public final Object invoke() {
        Logger5 logger5 = Clock.handler;
        long delay = Integer.valueOf(-1).longValue();
        DelegatingRunnable delegatingRunnable = new DelegatingRunnable(this.this_throwOnLooperThread);
        // A non-positive delay posts the task right away
        if (delay <= 0) {
            ((Handler) Clock.handler.getValue()).post(delegatingRunnable);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(delegatingRunnable, delay);
        }
        return Unit.INSTANCE;
    }
}
