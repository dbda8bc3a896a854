package unnamed;

/**
 * An item for the continue-watching row: the node (for a series, its next episode), the episode
 * label shown with it, where playback stands (seconds), its length and when it was last used
 * (epoch ms). The subtitle (the parent's title) is filled in later.
 */
public final class ResultCandidate {
    public final ChapterNode node;
    public final String label;
    public final int position;
    public final int duration;
    public final long timestamp;
    public String subtitle;

    public ResultCandidate(ChapterNode node, String label, int position, int duration, long timestamp) {
        this.node = node;
        this.label = label;
        this.position = position;
        this.duration = duration;
        this.timestamp = timestamp;
    }
}
