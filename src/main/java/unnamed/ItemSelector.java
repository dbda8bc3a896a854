package unnamed;

/**
 * Receives a selection either as a plain index or as a position holder.
 */
public interface ItemSelector {
    void setIndex(int index);

    void setItem(PositionHolder holder);

    /** The HeapQueue that holds this item, null while it is in none. */
    HeapQueue getHeap();

    void setHeap(HeapQueue heap);

    /** The item's slot in its HeapQueue, -1 once removed. */
    int getIndex();
}
