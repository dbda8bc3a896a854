package unnamed;

/**
 * A hook chosen by index.
 */
public final class IndexedHook {
    public final int index;

    public IndexedHook(int index) {
        this.index = index;
    }
}
