package unnamed;

/**
 * Resolves against the lazily built list of player packages.
 */
public final class LazyResolver {
    public final int kind;
    public final LazyValue source;

    public LazyResolver(int kind, LazyValue source) {
        this.kind = kind;
        this.source = source;
    }
}
