package unnamed;

/** A read-only indexed source of items that an ItemIterator walks. */
public interface ItemSource {
    int size();

    Object get(int index);
}
