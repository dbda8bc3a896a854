package unnamed;

/**
 * One side of an image size: a pixel count ({@link Px}) or left open.
 */
public abstract class Dimension {
}
