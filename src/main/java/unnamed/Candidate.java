package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel of an EPG source offered as match for a playlist channel: its names (the display
 * name first, then the aliases) and its id in the source. The score against the matcher's channel
 * is worked out once, on the first getScore.
 */
public final class Candidate {
    public final SimilarityMatcher matcher;
    public final String id;
    /** The names as the source gives them, the display name first. */
    public final List<String> sources;
    /** The non-empty names. */
    public final List<String> tokens;
    private float score = -1.0f;

    public Candidate(SimilarityMatcher matcher, String name, List aliases, String id) {
        this.matcher = matcher;
        this.id = id;
        ArrayList<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);
        this.sources = names;
        ArrayList<String> nonEmpty = new ArrayList<>();
        for (String n : names) {
            if (n != null && n.length() != 0) {
                nonEmpty.add(n);
            }
        }
        this.tokens = nonEmpty;
    }

    public final float getScore() {
        if (this.score < 0.0f) {
            this.score = this.matcher.score(this.tokens);
        }
        return this.score;
    }
}
