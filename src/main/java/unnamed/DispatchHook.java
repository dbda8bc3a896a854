package unnamed;

/**
 * An action hook chosen by kind, which AppStd.setUp installs (DialogRenderer.primary with kind 0,
 * ActionSet.thirdAction with kind 5).
 */
public final class DispatchHook {
    public final int kind;

    public DispatchHook(int kind) {
        this.kind = kind;
    }
}
