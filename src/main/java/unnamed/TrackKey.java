/*
 * Immutable key for one track: group index, track index, Format and a copied parameter map. equals
 * and hashCode both cover all four, so keys behave consistently in hash maps.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class TrackKey {
    public final int groupIndex;
    public final int trackIndex;
    public final Format format;
    public final ImmutableMap<String, String> params;

    public TrackKey(Format format, int groupIndex, int trackIndex, Map<String, String> params) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.format = format;
        this.params = ImmutableMap.copyOf(params);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            TrackKey key = (TrackKey) other;
            return this.groupIndex == key.groupIndex && this.trackIndex == key.trackIndex && this.format.equals(key.format) && this.params.equals(key.params);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // 217 is 31 × 7, a seed of 7 folded once. Example: group 0 and track 1 give 217·31 + 1 =
        // 6728 before the format is mixed in.
        int result = 217 + this.groupIndex;
        result = result * 31 + this.trackIndex;
        result = result * 31 + this.format.hashCode();
        result = result * 31 + this.params.hashCode();
        return result;
    }
}
