/*
 * A row pairing a rank with a VOD id, where identity depends only on the id.
 */
package unnamed;

public final class VodRow {
    public final int rank;
    public final long vodId;

    public VodRow(int rank, long vodId) {
        this.rank = rank;
        this.vodId = vodId;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // rank plays no part in equality: VodRow(1, 42) equals VodRow(5, 42).
            return (other instanceof VodRow) && ((VodRow) other).vodId == vodId;
        }
        return true;
    }

    public final int hashCode() {
        long vodId = this.vodId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves.
        return (int) (vodId ^ (vodId >>> 32));
    }

    public final String toString() {
        // Only the rank is printed, so two equal rows can print differently.
        return "VodRow(" + rank + ")";
    }
}
