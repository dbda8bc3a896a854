package unnamed;

/** The stored program state read again before a full reload (IndexedValueFactory kind 28). */
public final class StateStore {
    private StateStore() {
    }

    public static void init() {
        throw new IllegalStateException("StateStore.init is lost in this copy");
    }
}
