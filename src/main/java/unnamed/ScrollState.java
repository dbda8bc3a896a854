package unnamed;

public interface ScrollState {
    int getOffset();

    float getVelocity();

    boolean canScrollBackward();

    boolean canScrollForward();

    boolean isScrollInProgress();

    // The anchor reads of a lost layout helper: what each flag stands for is lost in this copy.
    default boolean isFlinging() {
        throw new IllegalStateException("ScrollState.isFlinging is lost in this copy");
    }

    default boolean isAnimating() {
        throw new IllegalStateException("ScrollState.isAnimating is lost in this copy");
    }

    default boolean isAttached() {
        throw new IllegalStateException("ScrollState.isAttached is lost in this copy");
    }
}
