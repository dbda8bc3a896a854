package unnamed;

/**
 * The settings object every provider type keeps (ProviderType.settings, built with kind 10). Nothing in this
 * copy reads it and what it held is lost, so it keeps only its kind.
 */
public final class ProviderTypeSettings {
    public final int kind;

    public ProviderTypeSettings(int kind) {
        this.kind = kind;
    }
}
