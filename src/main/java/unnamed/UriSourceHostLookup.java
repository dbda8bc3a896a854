package unnamed;

/**
 * The playlist host that UriPlaylistSource.getUri looks up first (lazily, before its fixed hosts), by kind.
 * How kind 2 finds it is not in this copy, and the hosts after it are hidden strings; so it throws.
 */
public final class UriSourceHostLookup implements Function0<String> {
    public final int kind;
    public final UriPlaylistSource source;

    public UriSourceHostLookup(int kind, UriPlaylistSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
