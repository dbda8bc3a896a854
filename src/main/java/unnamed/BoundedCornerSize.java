package unnamed;

import android.graphics.RectF;

/**
 * A corner size in pixels that never exceeds half the shorter side of the bounds, so the corner
 * can at most make that side a full half circle.
 */
public final class BoundedCornerSize implements CornerSize {
    public final float size;

    public BoundedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return Math.min(this.size, Math.min(bounds.width(), bounds.height()) / 2.0f);
    }
}
