package unnamed;

public interface ScrollState {
    int getOffset();

    float getVelocity();

    boolean canScrollBackward();

    boolean canScrollForward();

    boolean isScrollInProgress();

    // Read by TaggedHolder.computeAnchorOffset, which is leanback's item alignment position
    // (ItemAlignmentFacetHelper.getAlignmentPosition) over an ItemAlignmentDef: there isFlinging
    // reads as "aligned to the text baseline", isAnimating as "offset percent enabled" and
    // isAttached as "offset with padding". No ScrollState in this copy keeps those flags.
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
