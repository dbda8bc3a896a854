package unnamed;

/**
 * A node inside an SVG text element, which knows the text element it belongs to.
 */
public interface TextChildNode {
    TextRootNode getReference();
}
