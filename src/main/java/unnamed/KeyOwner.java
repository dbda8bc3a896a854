package unnamed;

/**
 * Kind 0, the page action of the VOD library menu for a VodScreen showing a chapter (titled with the chapter's name). Its body is lost.
 */
public final class KeyOwner implements Function0 {
    public final VodScreen screen;
    public final int kind;

    public KeyOwner(VodScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
