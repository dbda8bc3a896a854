package unnamed;

/**
 * A VOD item with the stream chosen for it: node is the item, next the node that plays (an episode
 * resolved from the stream, or the item itself) and episode the chosen stream, null for none.
 */
public final class StreamState {
    public final ChapterNode node;
    public final ChapterNode next;
    public final MediaStream episode;

    public StreamState(ChapterNode node, ChapterNode next, MediaStream episode) {
        this.node = node;
        this.next = next;
        this.episode = episode;
    }
}
