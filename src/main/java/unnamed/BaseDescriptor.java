package unnamed;

/**
 * Something that takes an index (IntSetterAction sets it); the classes that implemented it are
 * lost in this copy.
 */
public interface BaseDescriptor {
    void setIndex(int index);
}
