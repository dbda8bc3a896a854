package unnamed;

/**
 * A player callback hook chosen by kind, which AppStd.setUp installs as PlayerRegistry.firstCallback.
 */
public final class IndexedCallbackHook {
    public final int kind;

    public IndexedCallbackHook(int kind) {
        this.kind = kind;
    }
}
