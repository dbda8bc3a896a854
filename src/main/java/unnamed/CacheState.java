package unnamed;

/**
 * The keys the last build of the home rows was made from (accounts and day, content state, tiles);
 * CategoryManager takes its fast path only while all three still match.
 */
public final class CacheState {
    public final String accountsKey;
    public final String stateKey;
    public final String tilesKey;

    public CacheState(String accountsKey, String stateKey, String tilesKey) {
        this.accountsKey = accountsKey;
        this.stateKey = stateKey;
        this.tilesKey = tilesKey;
    }
}
