package unnamed;

/**
 * Items loader of the "_stalkermac" provider type (portal URL with MAC), handed to ProviderType as its itemsLoader.
 * The list each kind builds is lost; nothing reads it yet.
 */
public final class StalkerMacHandler implements Function0 {
    public final int kind;

    public StalkerMacHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
