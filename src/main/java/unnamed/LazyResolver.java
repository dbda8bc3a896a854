package unnamed;

/**
 * Resolves against the lazily built list of player packages.
 */
public final class LazyResolver {
    public final int kind;
    public final Logger5 source;

    public LazyResolver(int kind, Logger5 source) {
        this.kind = kind;
        this.source = source;
    }
}
