/*
 * Immutable value holding a frame size and two flags, compared field by field; DEFAULT is the
 * expanded size with low false and tv true.
 */
package studio.daldefen.ottnavigator.ui.views;

public final class FrameState {
    public static final FrameState DEFAULT = new FrameState(FrameSize.EXPANDED, false, true);

    public final FrameSize size;
    public final boolean low;
    public final boolean tv;

    public FrameState(FrameSize size, boolean low, boolean tv) {
        this.size = size;
        this.low = low;
        this.tv = tv;
    }

    public final boolean isCompact() {
        return size == FrameSize.COMPACT;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FrameState) {
                FrameState other = (FrameState) object;
                if (size == other.size && low == other.low && tv == other.tv) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = size.hashCode();
        // Hashes the same three fields that equals compares, using 31 as the multiplier and
        // 1231/1237 for true/false as Boolean.hashCode does, so equal states get equal hashes.
        hash = hash * 31 + (low ? 1231 : 1237);
        return hash * 31 + (tv ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Frame(width=" + size + ", low=" + low + ", tv=" + tv + ")";
    }
}
