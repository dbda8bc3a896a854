/*
 * Tracks a signed count of pending steps. tryStep() moves the count one unit toward zero, and a
 * StepPolicy decides whether advancing is allowed.
 */
package unnamed;

public final class StepCounter {
    public int count;
    public final int id;
    public final StepPolicy policy;

    public StepCounter(int id, StepPolicy policy) {
        this.id = id;
        this.policy = policy;
    }

    /**
     * Returns false only at zero; for example, 3 becomes 2 and -1 becomes 0, and each of those
     * calls returns true.
     */
    public final boolean tryStep() {
        if (this.count == 0)
            return false;

        if (this.count > 0) {
            this.count--;
        } else {
            this.count++;
        }
        return true;
    }

    public final boolean hasCount() {
        return this.count != 0;
    }

    /**
     * A zero count always allows advancing and a locked policy always forbids it. Otherwise the
     * count's sign must match a direction the policy allows, and reversal swaps which sign goes
     * with forward and which with backward; for example, count -2 with no reversal and forward
     * allowed gives true.
     */
    public final boolean canAdvance() {
        if (!hasCount())
            return true;

        StepPolicy p = this.policy;
        if (p.locked) {
            return false;
        }

        boolean isReversed = p.isReversed();
        if (!isReversed) {
            boolean allowsForward = p.allowsForward();
            if (allowsForward) {
                if (this.count < 0) return true;
            }
            boolean allowsBackward = p.allowsBackward();
            if (allowsBackward) {
                if (this.count > 0) return true;
            }
        } else {
            boolean allowsBackward = p.allowsBackward();
            if (allowsBackward) {
                if (this.count < 0) return true;
            }
            boolean allowsForward = p.allowsForward();
            if (allowsForward) {
                if (this.count > 0) return true;
            }
        }
        return false;
    }
}
