// Stand-in for ExoPlayer r1's dash.mpd.MediaPresentationDescription, which no registry serves.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Keeps no availability start, duration or update period, unlike the real description.
 */
public final class MediaPresentation {
    public final boolean dynamic;
    public final UtcTimingDescriptor utcTiming;
    public final List<PeriodGroup> periods;

    public MediaPresentation(boolean dynamic, UtcTimingDescriptor utcTiming, List<PeriodGroup> periods) {
        this.dynamic = dynamic;
        this.utcTiming = utcTiming;
        this.periods = Collections.unmodifiableList(periods);
    }

    public PeriodGroup getGroup(int index) {
        return periods.get(index);
    }

    public int getGroupCount() {
        return periods.size();
    }
}
