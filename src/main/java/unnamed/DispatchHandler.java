package unnamed;

/**
 * A handler hook chosen by kind, which AppStd.setUp installs as DialogRenderer.tertiary.
 */
public final class DispatchHandler {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }
}
