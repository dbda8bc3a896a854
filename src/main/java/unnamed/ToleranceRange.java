/*
 * An immutable pair of non-negative slack values around an anchor time, which clamp uses to choose
 * between two candidate times. clamp widens the anchor by the left and right slack, saturating at
 * the long limits. It prefers whichever candidate falls in that window, the nearer one when both
 * do, and returns the window start when neither does. Equality and hashing use both slacks.
 */
package unnamed;

public final class ToleranceRange {
    public static final ToleranceRange ZERO;
    public final long leftSlack;
    public final long rightSlack;

    static {
        ToleranceRange zero = new ToleranceRange(0L, 0L);
        new ToleranceRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ToleranceRange(Long.MAX_VALUE, 0L);
        new ToleranceRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public final long clamp(long anchor, long firstUs, long secondUs) {
        long toleranceRightUs = this.rightSlack;
        long toleranceLeftUs = this.leftSlack;
        // When both slacks are zero the anchor is returned unchanged and the candidates are
        // ignored.
        if (toleranceLeftUs == 0L && toleranceRightUs == 0L) {
            return anchor;
        }
        int sdkInt = Defaults.sdkInt;
        // saturating subtraction and addition
        long toleranceStartUs = anchor - toleranceLeftUs;
        // Overflow check: an anchor of Long.MIN_VALUE + 5 with a left slack of 10 wraps to a
        // positive value, so the start is pinned to Long.MIN_VALUE.
        if (((toleranceLeftUs ^ anchor) & (anchor ^ toleranceStartUs)) < 0L) {
            toleranceStartUs = Long.MIN_VALUE;
        }
        long toleranceEndUs = anchor + toleranceRightUs;
        // The same check for the end: a sum that wraps negative pins the end to Long.MAX_VALUE.
        if (((toleranceRightUs ^ toleranceEndUs) & (anchor ^ toleranceEndUs)) < 0L) {
            toleranceEndUs = Long.MAX_VALUE;
        }
        boolean firstInRange = toleranceStartUs <= firstUs && firstUs <= toleranceEndUs;
        boolean secondInRange = toleranceStartUs <= secondUs && secondUs <= toleranceEndUs;
        if (firstInRange && secondInRange) {
            // Ties go to the first candidate: anchor 100 with candidates 90 and 110 returns 90.
            if (Math.abs(firstUs - anchor) > Math.abs(secondUs - anchor)) {
                return secondUs;
            }
        } else if (!firstInRange) {
            if (secondInRange) {
                return secondUs;
            }
            return toleranceStartUs;
        }
        // Reached when both candidates are in range and the first is not farther from the anchor,
        // or when only the first is in range.
        return firstUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        ToleranceRange otherToleranceRange = (ToleranceRange)other;
        return this.leftSlack == otherToleranceRange.leftSlack && this.rightSlack == otherToleranceRange.rightSlack;
    }

    @Override
    public final int hashCode() {
        // The casts keep only each slack's low 32 bits, so large values can share a hash, while
        // equals still compares the full values.
        return (int)this.leftSlack * 31 + (int)this.rightSlack;
    }

    public ToleranceRange(long toleranceBeforeUs, long toleranceAfterUs) {
        // A negative slack is rejected by checkArgument.
        Assertions.checkArgument(toleranceBeforeUs >= 0L);
        Assertions.checkArgument(toleranceAfterUs >= 0L);
        this.leftSlack = toleranceBeforeUs;
        this.rightSlack = toleranceAfterUs;
    }
}
