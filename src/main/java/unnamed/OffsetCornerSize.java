/*
 * CornerSize that adds a fixed offset to another CornerSize's value and clamps the sum at zero.
 * The constructor folds chains of OffsetCornerSize into one, so the stored base is never itself an
 * OffsetCornerSize. Equality and hashing use that flattened base and the total offset, so
 * differently nested chains with the same sum compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize base;

    public OffsetCornerSize(float offset, CornerSize base) {
        CornerSize current = base;
        float total = offset;
        // Flatten nested offsets into a single offset over the innermost base size
        while (current instanceof OffsetCornerSize) {
            OffsetCornerSize cornerSize = (OffsetCornerSize) current;
            CornerSize currentBase = cornerSize.base;
            float currentOffset = cornerSize.offset;
            total += currentOffset;
            current = currentBase;
        }
        CornerSize resolvedBase = current;
        this.base = resolvedBase;
        this.offset = total;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        RectF rect = rectF;
        CornerSize target = base;
        float size = target.getCornerSize(rect);
        float total = size + offset;
        // A negative offset can shrink the size but not below 0: base 4 with offset -6 gives 0,
        // not -2.
        return Math.max(0.0f, total);
    }

    @Override
    public final boolean equals(Object object) {
        Object other = object;
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize targetOffset = (OffsetCornerSize) other;
        boolean baseEquals = base.equals(targetOffset.base);
        Boolean result = Boolean.valueOf(baseEquals);
        // Offsets are compared with ==, after flattening.
        boolean areSizesEqual = Boolean.valueOf(offset == targetOffset.offset).booleanValue();
        return result.booleanValue() && areSizesEqual;
    }

    @Override
    public final int hashCode() {
        CornerSize baseSize = base;
        float currentOffset = offset;
        int hash = Arrays.hashCode(new Object[]{baseSize, Float.valueOf(currentOffset)});
        return hash;
    }
}
