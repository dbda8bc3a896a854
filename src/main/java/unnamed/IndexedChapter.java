package unnamed;

/** A node with its place in the history it was taken from. */
public final class IndexedChapter {
    public final int index;
    public final ChapterNode value;

    public IndexedChapter(int index, ChapterNode value) {
        this.index = index;
        this.value = value;
    }
}
