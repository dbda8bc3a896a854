/*
 * Adapts a MultiTaskDispatcher to Comparator: compare passes both objects to invoke and orders
 * them by the int value of the result. invoke must return a Number, or compare throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class InvokingComparator implements Comparator {
    public final MultiTaskDispatcher invoker;

    public InvokingComparator(MultiTaskDispatcher multiTaskDispatcher) {
        this.invoker = multiTaskDispatcher;
    }

    @Override // java.util.Comparator
    public final int compare(java.lang.Object obj, Object obj2) {
        return ((Number) this.invoker.invoke(obj, obj2)).intValue();
    }
}
