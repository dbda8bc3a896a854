/*
 * Computes scroll limits for one layout axis from the outermost item edges and two ParentAlignment
 * settings. layout stores maxEdge and minEdge and gets each alignment's keyline offset from
 * alignedOffset. It then uses canPrepend and canAppend to decide whether lowEdge and highEdge snap
 * to the item boundary, or fall back to keyline-based values or zero. Integer.MIN_VALUE and
 * MAX_VALUE mark unset edges, and reversed swaps which alignment edge faces which side. layout
 * reads size, reversed and both margins as they stand, so they are set beforehand.
 */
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

    /**
     * Either extreme int counts as unset, so an edge at exactly MIN_VALUE or MAX_VALUE is never
     * treated as a real coordinate.
     */
    public static boolean isUnset(int value) {
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }

    /**
     * Forward: size 1000, fraction 0.5, offset 20 gives 520, or just 20 with fraction off.
     * Reversed measures from the far end: (1 - 0.5) * 1000 - 20 = 480, or 1000 - 20 = 980 with
     * fraction off.
     */
    public final int alignedOffset(ParentAlignment parentAlignment) {
        if (!this.reversed) {
            return (parentAlignment.isFractionEnabled() ? (int) (this.size * parentAlignment.getFraction()) : 0) + parentAlignment.getOffset();

        }
        boolean usePercent = parentAlignment.isFractionEnabled();
        int offset = parentAlignment.getOffset();
        int parentSize = this.size;
        return usePercent ? ((int) ((1.0f - parentAlignment.getFraction()) * parentSize)) - offset : parentSize - offset;
    }

    public final boolean hasBounds() {
        return (isUnset(this.maxEdge) || isUnset(this.minEdge)) ? false : true;
    }

    public final boolean canAppend(int paddedStart, int anchorPadded, ParentAlignment parentAlignment) {
        if (isUnset(this.minEdge)) {
            return false;
        }
        ParentAlignment.Edge align = parentAlignment.getEdge();
        // Only MIN_MAX, or the edge facing the max side in this direction (MAX forward, MIN
        // reversed), goes on to the position checks.
        if (align != ParentAlignment.Edge.MIN_MAX && (this.reversed || align != ParentAlignment.Edge.MAX) && (!this.reversed || align != ParentAlignment.Edge.MIN)) {
            return false;
        }

        if (align == ParentAlignment.Edge.NONE) {
            return false;
        }
        if (!hasBounds()) {
            // Without both bounds, only the item position and the keyline offset are compared.
            return paddedStart > anchorPadded;
        }
        if (parentAlignment.getPreferKeylineOverEdge()) {
            return false;
        }
        // Example: size 1000, trailingMargin 50, paddedStart 0, minEdge 900, anchor 0 gives 950 >=
        // 900, so appending is allowed.
        return (this.size - this.trailingMargin) + paddedStart >= this.minEdge + anchorPadded;
    }

    public final boolean canPrepend(int paddedStart, int anchorPadded, ParentAlignment parentAlignment) {
        if (isUnset(this.maxEdge)) {
            return false;
        }
        ParentAlignment.Edge align = parentAlignment.getEdge();
        // Mirror of canAppend: only MIN_MAX, or MIN forward and MAX reversed, passes.
        if (align != ParentAlignment.Edge.MIN_MAX && (this.reversed || align != ParentAlignment.Edge.MIN) && (!this.reversed || align != ParentAlignment.Edge.MAX)) {
            return false;
        }

        if (align == ParentAlignment.Edge.NONE) {
            return false;
        }
        if (!hasBounds()) {
            return paddedStart < anchorPadded;
        }
        if (parentAlignment.getPreferKeylineOverEdge()) {
            return false;
        }
        return this.leadingMargin + paddedStart <= this.maxEdge + anchorPadded;
    }

    public final void layout(int maxEdge, int minEdge, int lowSize, int highSize, ParentAlignment lowAlign, ParentAlignment highAlign) {
        this.maxEdge = maxEdge;
        this.minEdge = minEdge;

        int lowOffset = alignedOffset(lowAlign);
        ParentAlignment.Edge lowType = lowAlign.getEdge();
        int highOffset = alignedOffset(highAlign);
        ParentAlignment.Edge highType = highAlign.getEdge();
        // If prepending is allowed, lowEdge is maxEdge minus leadingMargin. If the low alignment
        // does not face this side, it is lowSize - lowOffset. Otherwise it is 0, unless the
        // keyline is preferred and both bounds are known.
        if (isUnset(this.maxEdge)) {
            this.lowEdge = Integer.MIN_VALUE;
        } else if (canPrepend(lowSize, lowOffset, lowAlign)) {
            this.lowEdge = maxEdge - this.leadingMargin;

        } else if (lowType != ParentAlignment.Edge.MIN_MAX && ((reversed || lowType != ParentAlignment.Edge.MIN) && (!reversed || lowType != ParentAlignment.Edge.MAX))) {
            this.lowEdge = lowSize - lowOffset;
        } else if ((!lowAlign.getPreferKeylineOverEdge() || !hasBounds()) && lowType != ParentAlignment.Edge.NONE) {
            this.lowEdge = 0;
        } else {
            this.lowEdge = lowSize - lowOffset;
        }
        // Same cascade for the high side, with MAX_VALUE as the unset marker and minEdge - (size -
        // trailingMargin) as the aligned edge.
        if (isUnset(this.minEdge)) {
            this.highEdge = Integer.MAX_VALUE;
        } else if (canAppend(highSize, highOffset, highAlign)) {
            this.highEdge = minEdge - (this.size - this.trailingMargin);
        } else if (highType != ParentAlignment.Edge.MIN_MAX && ((reversed || highType != ParentAlignment.Edge.MAX) && (!reversed || highType != ParentAlignment.Edge.MIN))) {
            this.highEdge = highSize - highOffset;

        } else if ((!highAlign.getPreferKeylineOverEdge() || !hasBounds()) && highType != ParentAlignment.Edge.NONE) {
            this.highEdge = 0;
        } else {
            this.highEdge = highSize - highOffset;


        }
    }
}
