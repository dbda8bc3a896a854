package unnamed;

/**
 * Lost lambda: the address a provider type's playlist is loaded from, as the playlist source's
 * URI provider (ResolverFunction kind 28 gives kind 3). How it is made is lost: every kind throws.
 */
public final class SourceOptions implements Function0 {
    public final int kind;

    public SourceOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
