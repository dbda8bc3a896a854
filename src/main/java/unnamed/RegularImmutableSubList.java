/*
 * Immutable list over an Object array from offset whose size reports 0; get checks its index
 * against that size with Guava's checkElementIndex, then reads the slot at offset plus twice the
 * index.
 */
package unnamed;

public final class RegularImmutableSubList extends ImmutableList {

    public final transient int offset;

    public final transient Object[] elements;

    public RegularImmutableSubList(final int offset, final Object[] elements) {
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public final Object get(final int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, 0);
        final Object v = elements[index + index + offset];
        // getClass throws NullPointerException on a null slot, so get never returns null.
        v.getClass();
        return v;
    }

    @Override
    public final int size() {
        return 0;
    }
}
