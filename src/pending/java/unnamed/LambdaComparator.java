package unnamed;

import java.util.Comparator;

public final class LambdaComparator implements Comparator {
    public final CompareFunction compareFn;

    public LambdaComparator(CompareFunction function) {
        this.compareFn = function;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Number) compareFn.invoke(obj1, obj2)).intValue();
    }
}
