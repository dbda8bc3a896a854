package unnamed;

/**
 * Kind 0, the page action of the VOD library menu for a SortableCatalogScreen with a selected category that has items (titled with the category's title). Its body is lost.
 */
public final class ProgressListener2 implements Function0 {
    public final SortableCatalogScreen screen;
    public final int kind;

    public ProgressListener2(SortableCatalogScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
