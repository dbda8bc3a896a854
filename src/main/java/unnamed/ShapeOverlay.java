package unnamed;

/**
 * What animates a shape's corners between states (the newer material library's corner spring that
 * MaterialButtonHelper may hold). Its content is lost in this copy; AnimatedObject refuses it.
 */
public final class ShapeOverlay {

    public ShapeOverlay() {
    }
}
