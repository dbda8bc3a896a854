/*
 * Exposes a vertical scroll offset and the total vertical scroll range.
 */
package unnamed;

public interface VerticalScrollInfo {
    int computeVerticalScrollOffset();

    int computeVerticalScrollRange();
}
