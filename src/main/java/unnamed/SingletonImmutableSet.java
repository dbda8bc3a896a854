/*
 * Immutable set of exactly one element. The element's hash is either passed in by construct or
 * cached on the first hashCode call, and a cached nonzero hash lets equality checks compare hashes
 * first.
 */
package unnamed;

public final class SingletonImmutableSet<E> extends ImmutableSetBase<E> {
    public final transient E element;
    public transient int cachedHashCode;

    public SingletonImmutableSet(int hash, E element) {
        this.element = element;
        this.cachedHashCode = hash;
    }

    public SingletonImmutableSet(E element) {
        // getClass rejects a null element with a NullPointerException.
        element.getClass();
        this.element = element;
    }

    @Override
    public final UnmodifiableIterator<E> iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final ImmutableList<E> createAsList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final boolean isHashCodeFast() {
        // An element whose hash really is 0 is rehashed on every call and never counts as fast.
        return this.cachedHashCode != 0;
    }

    @Override
    public final int copyIntoArray(int currentIndex, Object[] dst) {
        dst[currentIndex] = this.element;
        return currentIndex + 1;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object key) {
        return this.element.equals(key);
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        i = this.element.hashCode();
        this.cachedHashCode = i;
        return i;
    }

    @Override
    public final String toString() {
        String obj = this.element.toString();
        // Capacity covers the two brackets. Example: element "a" gives "[a]".
        StringBuilder stringBuilder = new StringBuilder(obj.length() + 2);
        stringBuilder.append('[');
        stringBuilder.append(obj);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
