/*
 * Collects elements into a growable array, starting with room for four, and builds an immutable
 * list over that array. Build marks the array shared, so the next add copies it before writing and
 * the built list is left unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableListBuilder<E> extends ArrayBasedBuilder<E> {

    public ImmutableListBuilder() {
        Checks2.checkNonnegative(4, "initialCapacity");
        this.elements = new Object[4];
        this.count = 0;
    }

    public final void add(Object obj) {
        // getClass throws NullPointerException on a null element before anything changes.
        obj.getClass();
        int i = this.count + 1;
        Object[] objArr = this.elements;
        // With count 4 and length 4, i is 5, so the array is copied into a larger one.
        if (objArr.length < i) {
            this.elements = Arrays.copyOf(objArr, CapacityGrowth.expandedCapacity(objArr.length, i));
            this.shared = false;
        } else if (this.shared) {
            // the array was handed to a built list, so copy before writing into it
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
        Object[] objArr2 = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        objArr2[i2] = obj;
    }

    public final ObjectArrayImmutableList build() {
        this.shared = true;
        return ImmutableList.construct(this.count, this.elements);
    }
}
