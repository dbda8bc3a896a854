/*
 * Ends a TaskHost flow: kind 0 posts the finish through Clock's handler, and any other kind
 * finishes it at once on the calling thread.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

public final class TaskHostTask implements Function0 {
    public final int kind;
    public final TaskHost owner;

    public TaskHostTask(TaskHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger5 logger = Clock.handlerLazy;
                // delayMs is -1, so the plain post branch is the one taken.
                long delayMs = Integer.valueOf(-1).longValue();
                Runnable task = new TaskHost.Runner(this.owner);
                if (delayMs <= 0) {
                    ((Handler) Clock.handlerLazy.getValue()).post(task);
                } else {
                    ((Handler) Clock.handlerLazy.getValue()).postDelayed(task, delayMs);
                }
                return Unit.INSTANCE;
            default:
                this.owner.finish();
                return Unit.INSTANCE;
        }
    }
}
