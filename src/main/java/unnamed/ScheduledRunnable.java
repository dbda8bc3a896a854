/*
 * When invoked, posts a CloseTask for the runner to the main Handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

public final class ScheduledRunnable implements Function0 {
    public final TaskHost runner;

    public ScheduledRunnable(TaskHost taskHost) {
        this.runner = taskHost;
    }

    @Override
    public final Object invoke() {
        Logger5 mainHandler = Clock.mainHandler;
        long delay = Integer.valueOf(-1).longValue();
        CloseTask closeTask = new CloseTask(this.runner);
        // The delay is fixed at -1, so the immediate post branch is always taken.
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(closeTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(closeTask, delay);
        }
        return Unit.INSTANCE;
    }
}
