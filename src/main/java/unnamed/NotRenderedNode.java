package unnamed;

/**
 * Marks SVG elements that are only drawn where another element refers to them (defs, clip paths,
 * masks, markers, patterns, symbols, views).
 */
public interface NotRenderedNode {
}
