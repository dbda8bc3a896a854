package unnamed;

/**
 * Settings-row callbacks of the DefaultThemeSpec trees, told apart by kind (titles, icons, options,
 * visibility and actions of their the page icon (11) and rows). Their bodies are lost in this copy, so every kind throws.
 */
public final class OptionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public OptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
