package unnamed;

/**
 * What StepCounter asks before a pending move of the DpadRecyclerView list goes on: whether moves
 * are locked, whether the layout runs reversed, and whether it may still move forward or
 * backward. Who sets these is lost in this copy; they keep what they are set to.
 */
public final class StepPolicy {
    public boolean locked;
    public boolean reversed;
    public boolean forward;
    public boolean backward;

    public final boolean isReversed() {
        return reversed;
    }

    public final boolean allowsForward() {
        return forward;
    }

    public final boolean allowsBackward() {
        return backward;
    }
}
