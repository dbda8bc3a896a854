// Stand-in for ExoPlayer r1's dash.mpd.Period, which no registry serves: a period and its adaptation sets.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PeriodGroup {
    public final String id;
    public final long startMs;
    public final List<SectionData> sections;

    public PeriodGroup(String id, long startMs, List<SectionData> sections) {
        this.id = id;
        this.startMs = startMs;
        this.sections = Collections.unmodifiableList(sections);
    }
}
