package unnamed;

/** The object LazyTask kind 19 makes (kind 0); its work is lost in this copy. */
public final class LazyValueDispatcher implements Function0 {
    public final int kind;

    public LazyValueDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
