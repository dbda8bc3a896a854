package unnamed;

import android.graphics.RectF;

/**
 * The size of one rounded corner of a shape drawn in the given bounds.
 */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
