package unnamed;

/**
 * An SVG container with its own view box (svg, symbol, view, marker, pattern).
 */
public abstract class ViewBoxNode extends ImageNode {
}
