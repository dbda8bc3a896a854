package unnamed;

/**
 * The API address of a playlist service's catalog client (AuthenticatedClient), by kind. Kind 2
 * (UriPlaylistSource): the address is a hidden string, like the service's playlist hosts beside it; its data
 * is not in this copy, so building it throws. Other kinds throw too.
 */
public final class TokenProvider implements Function0<HttpUrlBuilder> {
    public final int kind;

    public TokenProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final HttpUrlBuilder invoke() {
        if (this.kind == 2) {
            throw new UnsupportedOperationException("hidden string");
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
