package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Trims a guide fetch's programmes against a channel's archive start (PageFetchScheduler.fetchIfDue). */
public final class ProgramTrim {
    private ProgramTrim() {
    }

    /** The programmes that end after cutoffMs (the channel's expiry), in their order. */
    public static ElementIterable<EpgProgram> filter(List<EpgProgram> programs, Channel2 channel, long cutoffMs) {
        ArrayList<EpgProgram> kept = new ArrayList<>(programs.size());
        for (EpgProgram program : programs) {
            if (program.endTime > cutoffMs) {
                kept.add(program);
            }
        }
        return kept::iterator;
    }
}
