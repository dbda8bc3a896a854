package unnamed;

import android.graphics.RectF;

/**
 * A corner size in pixels that does not depend on the bounds.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof FixedCornerSize && size == ((FixedCornerSize) other).size);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(size);
    }
}
