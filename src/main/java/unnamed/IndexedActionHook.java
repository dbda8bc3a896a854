package unnamed;

/**
 * An action hook chosen by kind, which AppStd.setUp installs as ActionSet.firstAction.
 */
public final class IndexedActionHook {
    public final int kind;

    public IndexedActionHook(int kind) {
        this.kind = kind;
    }
}
