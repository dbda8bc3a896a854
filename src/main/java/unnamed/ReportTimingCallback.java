package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: told the reply of a report check with the time the check started
 * (elapsedRealtime), its state and whether the user asked for it. Its body is lost: it throws.
 */
public final class ReportTimingCallback implements Function1 {
    public final long startTick;
    public final ReportState state;
    public final boolean isUserRequest;

    public ReportTimingCallback(long startTick, ReportState state, boolean isUserRequest) {
        this.startTick = startTick;
        this.state = state;
        this.isUserRequest = isUserRequest;
    }

    @Override
    public final Object invoke(Object reply) {
        throw new IllegalStateException("lost report timing callback");
    }
}
