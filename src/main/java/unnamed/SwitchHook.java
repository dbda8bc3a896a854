package unnamed;

/**
 * A hook chosen by kind.
 */
public final class SwitchHook {
    public final int kind;

    public SwitchHook(int kind) {
        this.kind = kind;
    }
}
