/*
 * Predicate over EpgProgram: in upcoming mode it keeps programs that start after timeSec, and
 * otherwise it keeps programs airing at timeSec.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimeWindowFilter implements Function1 {
    public final boolean upcoming;
    public final long timeSec;

    public TimeWindowFilter(long timeSec, boolean upcoming) {
        this.upcoming = upcoming;
        this.timeSec = timeSec;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches = false;
        EpgProgram program = (EpgProgram) obj;
        boolean upcoming = this.upcoming;
        long time = this.timeSec;
        if (upcoming) {
            if (program.startTime > time) {
                matches = true;
            }
        } else if (upcoming) {
            Joiner.fail();
            return null;
        } else if (program.startTime <= time && program.endTime > time) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
