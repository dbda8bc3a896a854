/*
 * Holds one row of the programme list: the playlist index of an airing and the day heading shown
 * above it, which is null when the row shares its date with the row before.
 */
package unnamed;

public final class RowItem {
    public final int index;
    public final String label;

    public RowItem(int index, String label) {
        this.index = index;
        this.label = label;
    }

    /**
     * Equality covers both index and heading, so a row whose heading changed counts as a different
     * item.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RowItem)) {
            return false;
        } else {
            RowItem item = (RowItem) other;
            if (this.index != item.index) {
                return false;
            } else {
                return ObjectUtils.equal(this.label, item.label);
            }
        }
    }

    @Override
    public final int hashCode() {
        // index times 31 plus the label's hash, with 0 for a null label; index 2 with no label
        // gives 62.
        int result = this.index * 31;
        String label = this.label;
        result += label == null ? 0 : label.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return CharTableDecoder2.decodeEntry(4) + this.index + StringTableFive.lookup(3) + this.label + StringTableSix.lookup(1);
    }
}
