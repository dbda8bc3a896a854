/*
 * Two-argument predicate over a Catalog and an Integer. It is true only when TreeIndex.isVisible,
 * called with the stored flag, and the wrapped predicate both hold.
 */
package unnamed;

public final class PairFilter implements Function22 {
    public final boolean flag;
    public final Function22 predicate;

    /**
     * The treeIndex argument is not stored.
     */
    public PairFilter(TreeIndex treeIndex, boolean flag, Function22 predicate) {
        this.flag = flag;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Catalog cat = (Catalog) obj;
        Integer num = (Integer) obj2;
        // The && short-circuits, so the wrapped predicate runs only for entries that isVisible
        // accepts.
        return TreeIndex.isVisible(cat, num, this.flag) &&
                ((Boolean) this.predicate.invoke(cat, num)).booleanValue();
    }
}
