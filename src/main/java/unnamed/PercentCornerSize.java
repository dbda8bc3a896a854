package unnamed;

import android.graphics.RectF;

/** A corner size given as a fraction of the height of the bounds (the material relative corner size). */
public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return percent * bounds.height();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PercentCornerSize && percent == ((PercentCornerSize) other).percent);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(percent);
    }
}
