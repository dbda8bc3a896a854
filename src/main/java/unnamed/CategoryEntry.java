/*
 * Immutable value record that pairs a DeviceCategory key with an int position and a string list,
 * and derives equality, hashing and a readable form from all three fields.
 */
package unnamed;

import java.util.List;

public final class CategoryEntry {

    public final DeviceCategory key;

    public final int position;

    public final List<String> values;

    public CategoryEntry(DeviceCategory key, int position, List<String> values) {
        this.key = key;
        this.position = position;
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryEntry) {
                CategoryEntry entry = (CategoryEntry) other;
                // The key is compared by identity and values by List.equals, so two separate lists
                // with the same elements in the same order count as equal.
                if (key == entry.key && position == entry.position && values.equals(entry.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int keyHash = key.hashCode();
        // Example: keyHash 1, position 2 and an empty list (list hash 1) give (1*31+2)*31+1 =
        // 1024.
        return values.hashCode() + (((keyHash * 31) + position) * 31);
    }

    @Override
    public final String toString() {
        String join = IterableUtils.joinToString(values, ", ", null, null, null, 62);
        return key + " (" + position + ": " + join + ")";
    }
}
