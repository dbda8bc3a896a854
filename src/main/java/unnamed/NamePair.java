package unnamed;

/** A name and an optional second name (e.g. a category and its sub-category). */
public final class NamePair {
    public final String first;
    public final String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
