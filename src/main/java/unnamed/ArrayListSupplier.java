/*
 * Creates ArrayLists presized for a fixed two values per key; the constructor validates that count
 * as non-negative before storing it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable {

    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        FieldArithmetic.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    public final Object newList() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
