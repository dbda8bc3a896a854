package unnamed;

/**
 * Told each new value a spring animation sets on its property (SpringAnimation.updateListeners).
 */
public interface SpringUpdateListener {
    void onAnimationUpdate(float value);
}
