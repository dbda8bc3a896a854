/*
 * Supplies a BlockTransform2 through its single get method.
 */
package unnamed;

public interface Provider2 {
    BlockTransform2 get();
}
