package unnamed;

/** One choice of a selection list: the value it stores (DispatchingAction2 kind 9). */
public final class SelectionEntry {
    public final Object value;

    public SelectionEntry(Object value) {
        this.value = value;
    }
}
