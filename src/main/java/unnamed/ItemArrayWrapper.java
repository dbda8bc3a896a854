/*
 * Value wrapper around an array of TrackSelection. Equality compares the arrays element by
 * element, and the hash is computed once and cached.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import java.util.Arrays;

public final class ItemArrayWrapper {
    public final TrackSelection[] items;
    public final int length;
    /**
     * A value of 0 means "not yet computed"; if the real hash is 0, it is simply computed again on
     * each call.
     */
    public int hashCache;

    public ItemArrayWrapper(TrackSelection... items) {
        // The passed array is stored as is, so later changes to it change equals results, while
        // length and a computed hash stay fixed.
        this.items = items;
        this.length = items.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ItemArrayWrapper.class == obj.getClass() && Arrays.equals(this.items, ((ItemArrayWrapper) obj).items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hashCache == 0) {
            // 527 is 17 × 31, used as a fixed offset; for example, an array hashing to 5 gives
            // 532.
            this.hashCache = Arrays.hashCode(this.items) + 527;
        }
        return this.hashCache;
    }
}
