package unnamed;

/**
 * Starts a player from the lazily built list of player packages.
 */
public final class LazyStarter {
    public final int kind;
    public final Logger5 source;

    public LazyStarter(int kind, Logger5 source) {
        this.kind = kind;
        this.source = source;
    }
}
