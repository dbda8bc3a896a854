/*
 * Value object pairing a matched string with its IntRange; equality, hashing and text form all
 * derive from those two fields.
 */
package unnamed;

public final class MatchGroup {

    public final String value;

    public final IntRange range;

    public MatchGroup(String str, IntRange intRange) {
        this.value = str;
        this.range = intRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                MatchGroup matchGroup = (MatchGroup) obj;
                // Both fields are dereferenced, so value and range must be non-null for equals and
                // hashCode.
                if (this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31, keeping hashCode consistent with equals.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
