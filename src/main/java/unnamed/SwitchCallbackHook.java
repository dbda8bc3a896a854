package unnamed;

/**
 * A player callback hook chosen by kind, which AppStd.setUp installs as PlayerRegistry.secondCallback.
 */
public final class SwitchCallbackHook {
    public final int kind;

    public SwitchCallbackHook(int kind) {
        this.kind = kind;
    }
}
