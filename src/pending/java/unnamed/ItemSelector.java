package unnamed;

/**
 * Receives a selection either as a plain index or as a position holder.
 */
public interface ItemSelector {
    void setIndex(int index);

    void setItem(PositionHolder holder);
}
