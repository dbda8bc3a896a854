package unnamed;

/**
 * An SVG element, named by its tag.
 */
public abstract class ElementNode extends TextNode {
    public abstract String tagName();
}
