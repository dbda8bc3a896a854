package unnamed;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 18 is the
 * icon of the settings row, the glyph the library's settings icon shows (73); kind 17, the title
 * of the last fixed row, is lost.
 */
public final class Function1Wrap5 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Function1Wrap5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        if (this.kind == 18) {
            return 73;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
