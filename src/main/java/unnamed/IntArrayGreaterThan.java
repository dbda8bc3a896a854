/*
 * Two-argument predicate reporting whether the Catalog's years entry at the given Integer index
 * exceeds the threshold fixed at construction.
 */
package unnamed;

public final class IntArrayGreaterThan implements Function22 {
    public final int threshold;

    public IntArrayGreaterThan(int i) {
        this.threshold = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Catalog p0 = (Catalog) object;
        int intValue = ((Integer) object2).intValue();
        return p0.years[intValue] > this.threshold;
    }
}
