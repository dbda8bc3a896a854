package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

/** A recording that could not start: FAILED now, with the problem code and its details. */
public final class StoreAction implements Function1 {
    public final String problem;
    public final String details;
    public final int kind;

    public StoreAction(String problem, String details, int kind) {
        this.problem = problem;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return Recording.copy((Recording) item, Recording.State.FAILED, this.problem, this.details, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33611777, 15);
    }
}
