package unnamed;

/**
 * Marks the text element that text runs and text paths belong to.
 */
public interface TextRootNode {
}
