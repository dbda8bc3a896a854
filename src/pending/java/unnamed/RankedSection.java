package unnamed;

/** A home row with the place its provider gave it, sorted by CategoryManager before the rows are deduplicated. */
public final class RankedSection {
    public final ArchiveSection section;
    public final int rank;

    public RankedSection(ArchiveSection section, int rank) {
        this.section = section;
        this.rank = rank;
    }
}
