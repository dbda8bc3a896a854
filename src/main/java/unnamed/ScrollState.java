package unnamed;

public interface ScrollState {
    int getOffset();

    float getVelocity();

    boolean canScrollBackward();

    boolean canScrollForward();

    boolean isScrollInProgress();
}
