package unnamed;

/**
 * A shape appearance per view state (the newer material library's state list shape appearance
 * that MaterialButtonHelper may hold). Its content is lost in this copy; AnimatedObject refuses it.
 */
public final class ShapeAppearance {

    public ShapeAppearance() {
    }
}
