package unnamed;

import java.util.Map;

/** A viewer's taste: weight per key, genres under "g:" + genre. */
public final class TasteProfile {
    public final Map<String, Integer> weights;

    public TasteProfile(Map<String, Integer> weights) {
        this.weights = weights;
    }
}
