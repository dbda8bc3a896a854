package unnamed;

import com.rubensousa.dpadrecyclerview.ParentAlignment;

public final class EdgeTracker {
    public int lowEdge;
    public int highEdge;
    public boolean reversed;
    public int size;
    public int leadingMargin;
    public int trailingMargin;
    public int minEdge;
    public int maxEdge;

    public static boolean isUnset(int value) {
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }

    public final int alignedOffset(ParentAlignment parentAlignment) {
        if (!this.reversed) {
            return (parentAlignment.e ? (int) (this.size * parentAlignment.d) : 0) + parentAlignment.c;

        }
        boolean usePercent = parentAlignment.e;
        int offset = parentAlignment.c;
        int parentSize = this.size;
        return usePercent ? ((int) ((1.0f - parentAlignment.d) * parentSize)) - offset : parentSize - offset;
    }

    public final boolean hasBounds() {
        return (isUnset(this.maxEdge) || isUnset(this.minEdge)) ? false : true;
    }

    public final boolean canAppend(int paddedStart, int anchorPadded, ParentAlignment parentAlignment) {
        if (isUnset(this.minEdge)) {
            return false;
        }
        AbstractFieldElement align = parentAlignment.b_3;
        if (align != AbstractFieldElement.MIN_MAX && (this.reversed || align != AbstractFieldElement.MAX) && (!this.reversed || align != AbstractFieldElement.MIN)) {
            return false;
        }

        if (align == AbstractFieldElement.NONE) {
            return false;
        }
        if (!hasBounds()) {
            return paddedStart > anchorPadded;
        }
        if (parentAlignment.f) {
            return false;
        }
        return (this.size - this.trailingMargin) + paddedStart >= this.minEdge + anchorPadded;
    }

    public final boolean canPrepend(int paddedStart, int anchorPadded, ParentAlignment parentAlignment) {
        if (isUnset(this.maxEdge)) {
            return false;
        }
        AbstractFieldElement align = parentAlignment.b_3;
        if (align != AbstractFieldElement.MIN_MAX && (this.reversed || align != AbstractFieldElement.MIN) && (!this.reversed || align != AbstractFieldElement.MAX)) {
            return false;
        }

        if (align == AbstractFieldElement.NONE) {
            return false;
        }
        if (!hasBounds()) {
            return paddedStart < anchorPadded;
        }
        if (parentAlignment.f) {
            return false;
        }
        return this.leadingMargin + paddedStart <= this.maxEdge + anchorPadded;
    }

    public final void layout(int maxEdge, int minEdge, int lowSize, int highSize, ParentAlignment lowAlign, ParentAlignment highAlign) {
        this.maxEdge = maxEdge;
        this.minEdge = minEdge;

        int lowOffset = alignedOffset(lowAlign);
        AbstractFieldElement lowType = lowAlign.b_3;
        int highOffset = alignedOffset(highAlign);
        AbstractFieldElement highType = highAlign.b_3;
        if (isUnset(this.maxEdge)) {
            this.lowEdge = Integer.MIN_VALUE;
        } else if (canPrepend(lowSize, lowOffset, lowAlign)) {
            this.lowEdge = maxEdge - this.leadingMargin;

        } else if (lowType != AbstractFieldElement.MIN_MAX && ((reversed || lowType != AbstractFieldElement.MIN) && (!reversed || lowType != AbstractFieldElement.MAX))) {
            this.lowEdge = lowSize - lowOffset;
        } else if ((!lowAlign.f || !hasBounds()) && lowType != AbstractFieldElement.NONE) {
            this.lowEdge = 0;
        } else {
            this.lowEdge = lowSize - lowOffset;
        }
        if (isUnset(this.minEdge)) {
            this.highEdge = Integer.MAX_VALUE;
        } else if (canAppend(highSize, highOffset, highAlign)) {
            this.highEdge = minEdge - (this.size - this.trailingMargin);
        } else if (highType != AbstractFieldElement.MIN_MAX && ((reversed || highType != AbstractFieldElement.MAX) && (!reversed || highType != AbstractFieldElement.MIN))) {
            this.highEdge = highSize - highOffset;

        } else if ((!highAlign.f || !hasBounds()) && highType != AbstractFieldElement.NONE) {
            this.highEdge = 0;
        } else {
            this.highEdge = highSize - highOffset;


        }
    }
}
