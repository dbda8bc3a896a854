package unnamed;

/**
 * An SVG text element with its own position (text, tspan).
 */
public abstract class TextPositionedNode extends TextContainerNode {
}
