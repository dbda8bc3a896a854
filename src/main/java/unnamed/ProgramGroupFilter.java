package unnamed;

import kotlin.jvm.functions.Function1;

/** Keeps the fetched programmes that belong with the channel's group type (PageFetchScheduler.fetchIfDue). */
public final class ProgramGroupFilter implements Function1 {
    public final int groupType;

    public ProgramGroupFilter(int groupType) {
        this.groupType = groupType;
    }

    @Override
    public final Object invoke(Object program) {
        throw new IllegalStateException("ProgramGroupFilter is lost in this copy");
    }
}
