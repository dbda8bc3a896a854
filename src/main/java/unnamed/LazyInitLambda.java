package unnamed;

/**
 * The initializer of ChannelParser2.parser (kind 14). What it builds rests on the program's
 * hidden tables, whose data is not in this copy; its body is lost, so it throws.
 */
public final class LazyInitLambda implements Function0 {
    public final int kind;

    public LazyInitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
