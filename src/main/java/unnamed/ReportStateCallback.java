package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: told the reply of a report check (StatsReporter.sendReport gives kind 0) with the
 * check's state and whether the user asked for it. Its body is lost: every kind throws.
 */
public final class ReportStateCallback implements Function1 {
    public final ReportState state;
    public final boolean isUserRequest;
    public final int kind;

    public ReportStateCallback(ReportState state, boolean isUserRequest, int kind) {
        this.state = state;
        this.isUserRequest = isUserRequest;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reply) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
