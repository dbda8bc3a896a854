package unnamed;

/**
 * An SVG text element that holds text runs and nested text elements.
 */
public abstract class TextContainerNode extends ContainerNode {
}
