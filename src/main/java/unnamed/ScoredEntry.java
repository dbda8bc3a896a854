package unnamed;

/** An entry kept by {@link TopKCollector}: the node index, its score and the feature that scored it. */
public final class ScoredEntry {
    public final int id;
    public final float score;
    public final int featureIndex;

    public ScoredEntry(int id, float score, int featureIndex) {
        this.id = id;
        this.score = score;
        this.featureIndex = featureIndex;
    }
}
