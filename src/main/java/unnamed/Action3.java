package unnamed;

/**
 * A row action of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 11 opens
 * the settings for the library fragment it holds. Its body is lost.
 */
public final class Action3 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public Action3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
