/*
 * Contract for setting a tint color list and a blend mode on compound drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTinter {
    void setSupportCompoundDrawablesTintList(ColorStateList tint);
    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
