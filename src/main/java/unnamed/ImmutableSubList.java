/*
 * Provides an immutable view of a window of a parent ImmutableList, given as an offset and a
 * length, without copying. Reads and index checks are bounded by the view's own length and then
 * shifted by the offset into the parent. Slicing a view slices the parent directly, so views never
 * nest. The internal array bounds are shifted in the same way into the parent's backing array.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList parent;

    @Override
    public final int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        // E.g. offset 2 and length 3: get(0) reads parent.get(2) and get(3) fails the check.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // E.g. offset 2: subList(1, 3) becomes parent.subList(3, 5).
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    public ImmutableSubList(ImmutableList immutableListBase, int offset, int length) {
        this.parent = immutableListBase;
        this.offset = offset;
        this.length = length;
    }
}
