package unnamed;

/** A home row with the place its provider gave it, sorted by CategoryManager before the rows are deduplicated. */
public final class RankedSection {
    public final RequestOptions section;
    public final int rank;

    public RankedSection(RequestOptions section, int rank) {
        this.section = section;
        this.rank = rank;
    }
}
