package unnamed;

/**
 * Items loader of the "_stalker" provider type (portal URL), handed to ProviderType as its itemsLoader.
 * The list each kind builds is lost; nothing reads it yet.
 */
public final class StalkerPortalHandler implements Function0 {
    public final int kind;

    public StalkerPortalHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
