package unnamed;

import java.util.List;

/**
 * One step (0 or 1) of the search screens' pass over every channel (SyncTask2), for the request
 * it was started by. What the steps do is lost in this copy: running one refuses.
 */
public final class SyncStepTask implements Function0 {
    public final int step;
    public final int requestId;
    public final List channels;

    public SyncStepTask(int step, int requestId, List channels) {
        this.step = step;
        this.requestId = requestId;
        this.channels = channels;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("search pass step " + this.step + " is lost in this copy");
    }
}
