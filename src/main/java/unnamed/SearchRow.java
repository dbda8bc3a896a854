/*
 * Pairs a result item with the filter group it was found under. Two rows are equal when their
 * items are equal and their groups are the same instance.
 */
package unnamed;

public final class SearchRow {
    public final Object item;
    public final SearchFilter group;

    public SearchRow(Object item, SearchFilter group) {
        this.item = item;
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SearchRow)) {
            return false;
        } else {
            SearchRow row = (SearchRow) obj;
            return ObjectUtils.equal(this.item, row.item) && this.group == row.group;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier; a null group adds 0, so a row without a group hashes to
        // item.hashCode() * 31.
        int result = this.item.hashCode() * 31;
        SearchFilter group = this.group;
        return result + (group == null ? 0 : group.hashCode());
    }

    @Override
    public final String toString() {
        return "Row(item=" + this.item + ", group=" + this.group + ")";
    }
}
