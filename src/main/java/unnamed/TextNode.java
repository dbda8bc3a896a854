package unnamed;

/**
 * A node of a parsed SVG document: an element (ElementNode) or a run of text (TextChild).
 */
public class TextNode {
    /** The document the node belongs to. */
    public SvgDocument document;
}
