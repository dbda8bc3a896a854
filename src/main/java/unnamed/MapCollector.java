package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Takes the channels a guide file lists (id, display name, other names) into a map by id, each as
 * a Candidate for the matcher's channel. A repeated id keeps its first entry.
 */
public final class MapCollector {
    public final Map<String, Candidate> map;
    public final SimilarityMatcher matcher;

    public MapCollector(Map map, SimilarityMatcher matcher) {
        this.map = map;
        this.matcher = matcher;
    }

    public final void collect(String id, String name, List<String> aliases) {
        if (!this.map.containsKey(id)) {
            this.map.put(id, new Candidate(this.matcher, name, aliases, id));
        }
    }
}
