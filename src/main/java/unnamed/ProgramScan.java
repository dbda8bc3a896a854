package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs visitor over the guide's programmes (BatchLoadTask's guide search): the visitor answers 2
 * to stop; mask marks the arguments left at their default. The original scan is lost in this
 * copy; this one visits, channel by channel in the repository's order, the stored programmes of
 * each visible channel from a week back to a week ahead (a guessed window), on the calling thread
 * whether or not sequential is asked. progress is not told how far the scan is: what it was told
 * (ProgressListener 15) is lost too.
 */
public final class ProgramScan {
    private ProgramScan() {
    }

    public static void launch(TaskHandler handler, boolean sequential, Function1 progress, Function1 visitor, int mask) {
        long now = System.currentTimeMillis() + Clock.offset;
        long week = 7L * 24L * 3600_000L;
        for (Object item : AppState2.repository.getVisibleChannels()) {
            List<EpgProgram> programs = AppState2.guide.programsIn((Channel2) item, now - week, now + week);
            for (EpgProgram program : programs) {
                Object answer = visitor.invoke(program);
                if (answer instanceof Integer && ((Integer) answer).intValue() == 2) {
                    return;
                }
            }
        }
    }
}
