/*
 * Immutable list over the first length slots of an array held without copying, so the array must
 * not change after construction. internalArray, internalArrayStart and internalArrayEnd expose
 * that backing range for bulk reads. EMPTY is a shared zero-length instance.
 */
package unnamed;

public final class ObjectArrayImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;

    public ObjectArrayImmutableList(int size, Object[] elements) {
        this.elements = elements;
        this.length = size;
    }

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        Object[] elements = this.elements;
        int length = this.length;
        // Copies exactly length elements into dst starting at offset and returns the next free
        // index; for example, offset 3 and length 4 returns 7.
        System.arraycopy(elements, 0, dst, offset, length);
        return offset + length;
    }

    @Override
    public Object get(int index) {
        // Checked against length, not the array's size, so slots past length can never be read.
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        return this.elements[index];
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayEnd() {
        return this.length;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.length;
    }

    static {
        ObjectArrayImmutableList emptyList = new ObjectArrayImmutableList(0, new Object[0]);
        EMPTY = emptyList;
    }

    public static final ObjectArrayImmutableList EMPTY;
}
