/*
 * Single-method callback through which callers hand over a RectF mask.
 */
package unnamed;

import android.graphics.RectF;

public interface MaskRectReceiver {
    void setMaskRectF(RectF rectF);
}
