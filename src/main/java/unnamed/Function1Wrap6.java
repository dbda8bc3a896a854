package unnamed;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 17 is the icon of the page's own action, kind 16 the title of the folder-view toggle row. Their bodies are lost.
 */
public final class Function1Wrap6 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Function1Wrap6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
