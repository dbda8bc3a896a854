package unnamed;

/**
 * Starts a player from the lazily built list of player packages.
 */
public final class LazyStarter {
    public final int kind;
    public final LazyValue source;

    public LazyStarter(int kind, LazyValue source) {
        this.kind = kind;
        this.source = source;
    }
}
