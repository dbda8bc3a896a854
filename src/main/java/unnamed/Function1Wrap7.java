package unnamed;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 16 is the icon of the folder-view toggle row. Its body is lost.
 */
public final class Function1Wrap7 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Function1Wrap7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
