package unnamed;

/**
 * An SVG element, named by its tag.
 */
public abstract class ElementNode extends TextNode {
    /** The element's id attribute, or null. */
    public String id;

    public abstract String tagName();
}
