package unnamed;

/**
 * An SVG container whose content is fitted into its box (image, and the view-box containers).
 */
public abstract class ImageNode extends ContainerNode {
}
