/*
 * Fixed corner size for Material shapes: getCornerSize ignores the bounds and returns the stored
 * float. equals compares the floats with ==, so two instances holding NaN are not equal, and
 * hashCode and toString derive from the same value.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class l1 implements CornerSize {
    public final float a;

    public l1(float size) {
        this.a = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof l1)) {
            return false;
        }
        l1 other = (l1) obj;
        return a == other.a;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(a)});
    }

    @Override
    public final String toString() {
        return a + "";
    }
}
