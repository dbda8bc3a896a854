package unnamed;

/**
 * Told when a shape drawable's corner size changes (the newer material library's listener that
 * MaterialButtonHelper hands to its background; AnimatedObject keeps it). Nothing in this copy calls it.
 */
public interface CornerSizeChangeListener {
    void onCornerSizeChange(float cornerSize);
}
