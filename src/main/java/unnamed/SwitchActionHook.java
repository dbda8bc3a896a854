package unnamed;

/**
 * An action hook chosen by kind, which AppStd.setUp installs as ActionSet.secondAction.
 */
public final class SwitchActionHook {
    public final int kind;

    public SwitchActionHook(int kind) {
        this.kind = kind;
    }
}
