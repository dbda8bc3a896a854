package unnamed;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 16 is the action of the last fixed row. Its body is lost.
 */
public final class Function1Wrap8 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Function1Wrap8(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
