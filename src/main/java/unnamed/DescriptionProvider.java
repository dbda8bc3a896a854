package unnamed;

/**
 * Settings-row callbacks of the PresetList trees, told apart by kind (titles, icons, options,
 * visibility and actions of their rows). Their bodies are lost in this copy, so every kind throws.
 */
public final class DescriptionProvider implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public DescriptionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
