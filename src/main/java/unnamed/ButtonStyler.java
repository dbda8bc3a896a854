package unnamed;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 13 is the shown-condition of the last fixed row. Its body is lost.
 */
public final class ButtonStyler implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ButtonStyler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
