package unnamed;

/**
 * A list iterator over an ImmutableList that fixes the list's size at creation and starts at the
 * given index.
 */
public final class ImmutableListIterator<E> extends AbstractIndexedListIterator<E> {
    public final ImmutableList<E> list;

    public ImmutableListIterator(ImmutableList<E> immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }

    @Override
    public final E get(int i) {
        return this.list.get(i);
    }
}
