/*
 * Adapts a two-argument function into a Comparator, using its numeric result as the comparison
 * value.
 */
package unnamed;

import java.util.Comparator;

public final class LambdaComparator implements Comparator {
    public final Function22 compareFn;

    public LambdaComparator(Function22 function) {
        this.compareFn = function;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        // A result that is not a Number fails here with a ClassCastException.
        return ((Number) compareFn.invoke(obj1, obj2)).intValue();
    }
}
