package unnamed;

/**
 * A callback hook chosen by kind, which AppStd.setUp installs as DialogRenderer.secondary.
 */
public final class CallbackHook {
    public final int kind;

    public CallbackHook(int kind) {
        this.kind = kind;
    }
}
