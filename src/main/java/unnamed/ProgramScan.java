package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs visitor over the guide's programmes (BatchLoadTask's guide search): the visitor answers 2
 * to stop; progress is told how far the scan is; mask marks the arguments left at their default.
 */
public final class ProgramScan {
    private ProgramScan() {
    }

    public static void launch(TaskHandler handler, boolean sequential, Function1 progress, Function1 visitor, int mask) {
        throw new IllegalStateException("ProgramScan.launch is lost in this copy");
    }
}
