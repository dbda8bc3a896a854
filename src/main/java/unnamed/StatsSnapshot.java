package unnamed;

import java.util.Map;

/** Counts per key (genre) taken at one time. */
public final class StatsSnapshot {
    public final Map<String, Integer> counts;

    public StatsSnapshot(Map<String, Integer> counts) {
        this.counts = counts;
    }
}
