package unnamed;

/** An entry found for another (ChapterMarks.find): the entry asked for and the id found. */
public final class MatchedEntry {
    public final ChapterNode entry;
    public final String value;

    public MatchedEntry(ChapterNode entry, String value) {
        this.entry = entry;
        this.value = value;
    }
}
