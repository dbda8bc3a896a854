package unnamed;

public final class PairFilter implements TwoArgFunction {
    public final boolean flag;
    public final TwoArgFunction predicate;

    public PairFilter(TreeIndex treeIndex, boolean flag, TwoArgFunction predicate) {
        this.flag = flag;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Catalog cat = (Catalog) obj;
        Integer num = (Integer) obj2;
        return TreeIndex.filterMatches(cat, num, this.flag) &&
                ((Boolean) this.predicate.invoke(cat, num)).booleanValue();
    }
}
